// Stand-in for the support-bot embed SDK's screen: shows an AdaEmbedView loaded with the
// settings passed in the "EXTRA_SETTINGS" extra.
package support.ada.embed.ui;

import android.app.Activity;
import android.os.Bundle;

import support.ada.embed.widget.AdaEmbedView;

public class AdaEmbedActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdaEmbedView view = new AdaEmbedView(this);
        setContentView(view);
        Object settings = getIntent().getSerializableExtra("EXTRA_SETTINGS");
        if (settings instanceof AdaEmbedView.Settings) {
            view.initialize((AdaEmbedView.Settings) settings);
        } else {
            finish();
        }
    }
}
