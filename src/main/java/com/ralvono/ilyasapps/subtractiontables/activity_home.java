/*
 * Home screen with three buttons, each given a HomeClickListener with index 0, 1 or 2.
 * openTableScreen routes by table type: 30 opens the difficulty picker and any other value opens
 * the numbered table grid. Both routes get the type in the "TableType" extra, and each call logs
 * an analytics event carrying the type. The options menu inflates the shared menu and shows its
 * settings item.
 */
package com.ralvono.ilyasapps.subtractiontables;

import logging.Logger;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.Button;

import analytics.Analytics;

import ui.screens.BaseActivity;
import ui.screens.HomeClickListener;

public class activity_home extends BaseActivity {
    public final static int defaultType = 0;
    /**
     * Assigned in onCreate and passed to Analytics.logEvent, so openTableScreen needs onCreate to
     * have run first.
     */
    public activity_home context;

    public final void openTableScreen(int tableType) {
        Intent intent;
        // type 30 is the practice test, the others open the table grid
        if (tableType == 30) {
            intent = new Intent(getApplicationContext(), activity_game_type.class);
        } else {
            intent = new Intent(getApplicationContext(), activity_main.class);
        }

        // On the grid route activity_main uses 10 or 20 from this extra for its title and forwards
        // it to activity_table, where it becomes the number of table rows.
        intent.putExtra("TableType", tableType);
        startActivity(intent);
        // The event is logged after startActivity with the type as text, for example "30" for the
        // practice test.
        Analytics.logEvent(this.context, "multiple_types_click", "" + tableType);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        context = this;

        Button btnMultiplesOfTen, btnMultiplesOfTwenty, practiceTest;

        btnMultiplesOfTen = (Button) findViewById(R.id.btnMultiplesOfTen);
        btnMultiplesOfTwenty = (Button) findViewById(R.id.btnMultiplesOfTwenty);
        practiceTest = (Button) findViewById(R.id.btnPracticeTest);

        // The listener receives the button's position, not a table type such as 30.
        btnMultiplesOfTen.setOnClickListener(new HomeClickListener(this, 0));
        btnMultiplesOfTwenty.setOnClickListener(new HomeClickListener(this, 1));
        practiceTest.setOnClickListener(new HomeClickListener(this, 2));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // An exception from inflating the menu or finding the settings item is logged, and true is
        // returned either way, so the menu is still shown.
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu, menu);
            menu.findItem(R.id.settings).setVisible(true);
            return true;
        } catch (Exception e) {
            Logger.error(tag, e);
        }
        return true;
    }
}
