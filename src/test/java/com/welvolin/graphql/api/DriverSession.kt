package com.welvolin.graphql.api

import com.apollographql.apollo.ApolloClient
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.rx2.Rx2Apollo
import com.lanletor.coremodule.core.ServerSettings
import com.lanletor.hyrecarandroid.app.DriverApp
import com.welvolin.authentication.data.AuthApi
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import standin.server.StandInServers

/**
 * A signed-in driver for the GraphQL tests: signs in through the app's AuthApi at the token
 * endpoint, keeps the token in the app's SessionStore and runs operations through the app's Apollo
 * client (DriverApp: its HTTP client, the Datetime and ID adapters, the session's bearer token).
 */
class DriverSession(email: String = "driver@example.com", password: String = "driver-pass-1") {
    val app = RuntimeEnvironment.getApplication() as DriverApp
    val client: ApolloClient

    init {
        StandInServers.start()
        val authApi = Retrofit.Builder()
            .baseUrl(ServerSettings.url("https://rest.carservice.example/"))
            .client(app.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build().create(AuthApi::class.java)
        app.sessionStore.setAccessToken(authApi.getAccessToken(email, password).blockingGet())
        client = app.apolloClient
    }

    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): Response<T> =
        Rx2Apollo.from(client.query(query)).blockingFirst()

    fun <D : Operation.Data, T, V : Operation.Variables> mutate(mutation: Mutation<D, T, V>): Response<T> =
        Rx2Apollo.from(client.mutate(mutation)).blockingFirst()
}
