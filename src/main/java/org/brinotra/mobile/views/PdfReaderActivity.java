package org.brinotra.mobile.views;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.IntentLauncher;

/**
 * Opened in place of a PDF viewer when no installed app can show a PDF (IntentLauncher, the
 * download notification): it says so and offers to look for a PDF reader in the app store.
 */
public class PdfReaderActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_reader);
        ((TextView) findViewById(R.id.helpTitle)).setText("PDF Reader");
        ((TextView) findViewById(R.id.helpText)).setText("No app that opens PDF files is installed. Install a PDF reader to read this file.");
        ((TextView) findViewById(R.id.txtOk)).setText("Install");
        ((TextView) findViewById(R.id.txtCancel)).setText("Cancel");
        findViewById(R.id.txtOk).setOnClickListener(this);
        findViewById(R.id.txtCancel).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Install searches the app store for a PDF reader; both buttons then close this screen.
        if (v.getId() == R.id.txtOk)
            IntentLauncher.launchBrowser(this, "market://search?q=pdf%20reader&c=apps");
        finish();
    }
}
