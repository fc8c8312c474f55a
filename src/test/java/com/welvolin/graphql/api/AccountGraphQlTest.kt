package com.welvolin.graphql.api

import com.welvolin.graphql.api.type.NameInput
import com.welvolin.graphql.api.type.SignUpUserInput
import com.welvolin.graphql.api.type.UserTypeEnum
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account's operations: the signed-in user, sign-up (and a taken email), the link token. */
@RunWith(RobolectricTestRunner::class)
class AccountGraphQlTest {
    private lateinit var driver: DriverSession

    @Before
    fun signIn() {
        driver = DriverSession()
    }

    @Test
    fun userQueryReadsTheSignedInDriver() {
        val me = driver.query(GetUserQuery()).data!!.viewer!!.me!!
        assertEquals("driver@example.com", me.fragments.userProfile.email)
        assertTrue(me.fragments.userRole.roles.isNotEmpty())
    }

    @Test
    fun signUpCreatesTheAccountOnceAndTheNewDriverCanSignIn() {
        val input = SignUpUserInput(NameInput("Ada", "Lane"), UserTypeEnum.DRIVER, "ada-pass-1",
            "ada.lane@example.com", "5551230000", "90012")
        val created = driver.mutate(SignUpUserMutation(input)).data!!.signUpUser!!
        assertEquals("ada.lane@example.com", created.email)

        val again = driver.mutate(SignUpUserMutation(input))
        assertNull(again.data?.signUpUser)
        assertEquals("An account already exists for ada.lane@example.com", again.errors!!.single().message)

        val ada = DriverSession("ada.lane@example.com", "ada-pass-1")
        assertEquals("Ada", ada.query(GetUserQuery()).data!!.viewer!!.me!!.fragments.userProfile.firstName)
    }

    @Test
    fun linkTokenOfTheSignedInDriver() {
        val token = driver.query(AndroidFetchBelsaroTokenQuery()).data!!.viewer!!.belsaroToken!!.token
        assertTrue(token.split('.').size == 3)
    }
}
