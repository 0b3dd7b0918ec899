/*
 * Shows a titled list of options in a RecyclerView, taking the title and a JSON map of options
 * from the launching intent's extras. The map is read as a LinkedHashMap, so its entries keep
 * their insertion order when handed to CounsellingOptionAdapter. The toolbar's home action closes
 * the screen.
 */
package org.brinotra.mobile.views;

import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;

import java.util.LinkedHashMap;

import org.brinotra.mobile.R;
import org.brinotra.mobile.util.TypefaceUtils;
import org.brinotra.mobile.util.Utils;
import org.brinotra.mobile.views.adapter.CounsellingOptionAdapter;

public class CounsellingOptionsActivity extends BaseActivity {
    /**
     * Intent extra names; onCreate reads OPTION_TITLE as the heading and OPTION_DATA as the JSON
     * string of options.
     */
    public static final String OPTION_TITLE="option_title";
    public static final String OPTION_DATA="option_data";
    public static final String OPTION_KEY="option_key";
    public static final String OPTION_VALUE="option_value";
    private RecyclerView recyclerView;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counselling_options);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        TextView title=(TextView) findViewById(R.id.txtTitle);
        title.setText(getIntent().getStringExtra(OPTION_TITLE));
        title.setTypeface(TypefaceUtils.getRobotoRegular(this));
        setSupportActionBar(toolbar);
        // setStatusBarColor exists only from API 21, so older devices keep the default status bar
        // colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.setStatusBarColor(ContextCompat.getColor(this,R.color.color_blue_17));

        }
        // The anonymous TypeToken subclass keeps the generic type LinkedHashMap<String, String> at
        // runtime so the JSON can be read into it.
        LinkedHashMap<String,String>options=(LinkedHashMap<String, String>) Utils.read(getIntent().getStringExtra(OPTION_DATA), new TypeToken<LinkedHashMap<String, String>>() {
        }.getType());
        CounsellingOptionAdapter adapter=new CounsellingOptionAdapter(this,options);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                // Returning true marks the home tap as handled so the superclass does not process
                // it.
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
