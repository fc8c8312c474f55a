package app.payment;

import static org.junit.Assert.assertEquals;

import com.lanletor.coremodule.core.ServerSettings;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.payment.data.models.PaymentAccount;
import com.welvolin.payment.data.models.PaymentSource;
import com.welvolin.usermanager.AccessToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.server.StandInServers;

/**
 * Payment cards, data side: the payment screens' remote source over the app's GraphQL client,
 * signed in as the seeded driver: a card token saved as a payment source shows in the list the
 * screens read, and deleting it takes it off again.
 */
@RunWith(RobolectricTestRunner.class)
public class ApolloPaymentRepositoryTest {
    private ApolloPaymentRepository repository;

    private static JSONObject post(String url, FormBody form) throws Exception {
        // The payment SDK sends its publishable key as the bearer; the token endpoint ignores it.
        Request request = new Request.Builder().url(ServerSettings.url(url)).header("Authorization", "Bearer pk_test_key").post(form).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    @Before
    public void signIn() throws Exception {
        StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        JSONObject token = post("https://idp.rental.example/oxauth/restv1/token", new FormBody.Builder().add("grant_type", "password")
                .add("username", "driver@example.com").add("password", "driver-pass-1").build());
        app.getSessionStore().setAccessToken(new AccessToken(token.getString("access_token"), token.getString("token_type"),
                token.getLong("expires_in"), token.getString("refresh_token"), token.optString("scope"), token.getString("id_token")));
        repository = new ApolloPaymentRepository(app.getApolloClient());
    }

    private List<PaymentSource> cards() {
        List<PaymentSource> out = new ArrayList<>();
        for (PaymentAccount account : repository.getPaymentInformation().blockingGet().getPaymentAccount()) {
            if (account.getPaymentSources() != null) out.addAll(account.getPaymentSources());
        }
        return out;
    }

    private List<String> lastFours() {
        List<String> out = new ArrayList<>();
        for (PaymentSource source : cards()) out.add(source.getLastFourDigit());
        return out;
    }

    @Test
    public void aSavedCardIsListedAndDeletingItTakesItOff() throws Exception {
        assertEquals("[4242]", lastFours().toString());
        // The card token as the payment SDK asks the payment service for it.
        String cardToken = post("https://api.stripe.com/v1/tokens", new FormBody.Builder().add("card[number]", "5555555555554444")
                .add("card[exp_month]", "12").add("card[exp_year]", "2099").add("card[cvc]", "123").build()).getString("id");

        // The answer carries the account's default card, which stays the one on file.
        assertEquals("4242", repository.updatePaymentInfo(cardToken).blockingGet().getLastFourDigit());
        assertEquals("[4242, 4444]", lastFours().toString());

        repository.deletePaymentSource(cards().get(1).getId()).blockingAwait();
        assertEquals("[4242]", lastFours().toString());
    }
}
