/*
 * Shows 100 numbered buttons in a grid and opens the subtraction table for the pressed number.
 * onCreate sets the grid's column count from the screen width, gives each row of buttons the next
 * of five coloured drawables, and registers this activity as every button's click listener. A
 * click parses the button text as the table number and starts activity_table with that number and
 * the table type received from the home screen. Every table opened after the first in the process
 * also shows an ad, tracked by a counter in MyApplication.
 */
package com.ralvono.ilyasapps.subtractiontables;

import logging.Logger;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.widget.Button;
import android.widget.GridLayout;

import com.ralvono.ilyasapps.subtractiontables.Helper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import analytics.Analytics;

import ui.screens.BaseActivity;

public class activity_main extends BaseActivity implements View.OnClickListener {

    public final String logTag = "activity_main";
    /**
     * Read from the "TableType" extra in onCreate and forwarded unchanged to every table screen
     * opened from here.
     */
    public int tableType;

    /**
     * Opens the subtraction table for the number shown on the clicked button.
     */
    @Override
    public void onClick(View view) {
        try {
            Intent intent = new Intent(getApplicationContext(), activity_table.class);
            // The button text must be a plain integer such as "37"; otherwise parseInt throws
            // before startActivity, so no screen opens and the error is only logged.
            int tableNumber = Integer.parseInt(((Button) view).getText().toString());

            intent.putExtra("TableNumber", tableNumber);
            intent.putExtra("TableType", tableType);
            Analytics.logEvent(self, "tables_buttons_click", "" + tableNumber);
            startActivity(intent);

            // The counter is static and shared across screens: the first open sees 0 and shows no
            // ad, then every later open calls showAd.
            if (MyApplication.tableOpenCount > 0) {
                adShower.showAd();
            }
            MyApplication.tableOpenCount += 1;

        } catch (Exception e) {
            Logger.error(logTag, e);
        }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // MULTIPLE COLUMNS XML
        Resources resources = this.self.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Screen width in dp, for example 1080 px at density 3 gives 360.
        float dpWidth = metrics.widthPixels / metrics.density;

        // Column width in pixels divided by density; with a 240 px dimen and density 3 that is
        // 80, so 360 / 80 gives 4 columns.
        int columnWidth = (int) (getResources().getDimensionPixelSize(R.dimen.columns_size) / metrics.density);
        // The quotient is truncated, so 370 dp with 80 dp columns gives 4 columns, not 5.
        int columnsCount = (int) (dpWidth / columnWidth);

        GridLayout gridView = (GridLayout) findViewById(R.id.gridLayout);
        gridView.setColumnCount(columnsCount);
        // MULTIPLE COLUMNS XML END

        Intent intent = getIntent();
        // Unboxing requires the extra to be present as an Integer.
        tableType = (Integer) intent.getSerializableExtra("TableType");

        //titulo
        if (tableType == 10) {
            super.setTitle("Subtractions upto 10");
        } else if (tableType == 20) {
            super.setTitle("Subtractions upto 20");
        }

        // high light button
        List<Integer> buttonList = new ArrayList<>();

        buttonList.add(R.drawable.green_button);
        buttonList.add(R.drawable.yellow_button);
        buttonList.add(R.drawable.blue_button);
        buttonList.add(R.drawable.red_button);
        buttonList.add(R.drawable.purple_button);

        int listSize = buttonList.size();
        // each grid row gets the next colour
        for (int i = 0; i < 100; i++) {
            // Ids btn_1 to btn_100 are looked up by name at runtime, so the layout must define all
            // hundred.
            int id = getResources().getIdentifier("btn_" + (i + 1), "id", getPackageName());

            Button button = (Button) findViewById(id);
            // Row index modulo the five colours. With 4 columns, i = 0..3 are green, 4..7 yellow,
            // and so on, and i = 20..23 start again at green.
            int listIndex = ((i / columnsCount) % listSize);

            button.setBackgroundResource(buttonList.get(listIndex));

            button.setOnClickListener(this);
        }
        loadAd(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu, menu);
            menu.findItem(R.id.settings).setVisible(true);
            return true;
        } catch (Exception e) {
            Logger.error(logTag, e);
        }

        return true;
    }

    @Override
    public final void onDestroy() {
        // An exception from the parent's teardown is logged here instead of propagating.
        try {
            super.onDestroy();
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }
}
