/*
 * Shows one subtraction table as a list and reads it aloud. onCreate takes the table number and
 * row count from the intent, and loadPreferences picks the speech phrasing, shuffle flag and
 * speed. buildTableList rebuilds the displayed rows and the matching spoken sentences in
 * speechItems, then posts pronounceRunnable on the handler one second later. advanceTable steps to
 * the next table and rebuilds. Pending handler work is removed in onPause and onDestroy, and
 * onResume reloads preferences and rebuilds, which posts the speech again.
 */
package com.ralvono.ilyasapps.subtractiontables;

import logging.Logger;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.widget.ListView;

import com.ralvono.ilyasapps.subtractiontables.Helper.MyApplication;

import java.util.ArrayList;
import java.util.List;

import ui.screens.BaseActivity;
import ui.screens.ListAdapter;
import ui.screens.ScreenRunnable;

import data.Speaker;

public class activity_table extends BaseActivity {
    public final String logTag = "ActivityTable";

    public final Handler handler = new Handler();
    /**
     * Replaced in onCreate by the "TableNumber" extra.
     */
    public int currentTable = 2;
    public ListView listView;
    public int index = 0;
    public Speaker speaker;
    /**
     * "1" and "2" choose between "equals" and "is" phrasing, and "20" a third form. Any other
     * value leaves speechItems empty while the list still shows.
     */
    public String pronunciationType;
    public Boolean automaticShuffle;
    public ArrayList speechItems;
    /**
     * Replaced in onCreate by the "TableType" extra, so a type of 10 shows rows 1 to 10.
     */
    public int rowCount = 20;
    public boolean twentyMode = false;

    public int speechDelay = 3000;

    // texto suffix com o título, por exemplo: tabela 3...
    public final String titleSuffix = " Subtraction Table";

    public final void loadPreferences() {
        try {
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
            pronunciationType = sharedPreferences.getString("tablePronunciation", "1");
            twentyMode = pronunciationType.equals("20");
            automaticShuffle = sharedPreferences.getBoolean("AutomaticShuffle", false);
            // A non-numeric speed makes parseInt throw after the earlier fields are already set,
            // so speechDelay keeps its previous value and the error is logged.
            speechDelay = Integer.parseInt(sharedPreferences.getString("pronunciationSpeed", "3000"));

        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }

    /**
     * Initialised after handler, which is declared above it; buildTableList posts it.
     */
    public final ScreenRunnable pronounceRunnable = new ScreenRunnable(25, this);

    // moves on to the next table, wrapping from 100 back to 2
    public static void advanceTable(activity_table self) {
        int newTable;
        if (self.currentTable < 100) {
            newTable = self.currentTable + 1;
            self.currentTable = newTable;
        } else if (self.currentTable == 100) {
            self.currentTable = 2;
        }
        self.buildTableList();

        self.setTitle(self.currentTable + self.titleSuffix);
    }

    public final void buildTableList() {
        // Speech starts one second after the list is rebuilt. A pending start is dropped first, so
        // onResume after onCreate does not queue the runnable twice.
        handler.removeCallbacks(pronounceRunnable);
        handler.postDelayed(pronounceRunnable, 1000);
        speechItems.clear();
        List<String> tableList = new ArrayList<>();
        // speaker must already be set; onCreate assigns it before its first call here.
        String english_speaker = "Speaker is " + speaker.name;
        Logger.debug(logTag, english_speaker);

        // Rows run from 1 to rowCount, so results go negative once i exceeds the table. Table 7
        // with 10 rows ends at "7 - 10 = -3".
        for (int i = 1; i <= rowCount; i++) {
            // TABLE ADDER
            tableList.add(currentTable + "  -  " + i + "  =  " + (currentTable - i));

            // pronunciation adder
            if (pronunciationType.equals("1")) {
                String eq1 = currentTable + " minus " + i + " equals " + (currentTable - i);
                speechItems.add(eq1);
            }

            if (pronunciationType.equals("2")) {
                String eq = currentTable + " minus " + i + " is " + (currentTable - i);
                speechItems.add(eq);
            }

            if (pronunciationType.equals("20")) {
                String eq = currentTable + " " + i + " za " + (currentTable - i);
                speechItems.add(eq);
            }
        }

        // The adapter gets the list both through its constructor and through its fields.
        ListAdapter adapter = new ListAdapter(this, R.layout.custom_list, tableList);
        adapter.context = this;
        adapter.items = tableList;

        listView.setAdapter(adapter);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_table);
        // Must run before buildTableList, which reads pronunciationType in every row.
        loadPreferences();

        speaker = MyApplication.speaker;
        speechItems = new ArrayList();
        listView = (ListView) findViewById(R.id.tableList);
        Intent intent = getIntent();

        // Both extras must be present as Integers for unboxing.
        currentTable = (Integer) intent.getSerializableExtra("TableNumber");
        rowCount = (Integer) intent.getSerializableExtra("TableType");
        this.setTitle(currentTable + titleSuffix);

        // chama o adaptador
        buildTableList();
        loadAd(this);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        try {
            MenuInflater inflater = getMenuInflater();
            inflater.inflate(R.menu.menu, menu);
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
        return true;
    }


    @Override
    public final void onDestroy() {
        try {
            try {
                // Clears this screen's speech callbacks and the parent's ad callbacks before the
                // parent's teardown; a cleanup failure is logged and super.onDestroy still runs.
                if (handler != null) {
                    handler.removeCallbacks(pronounceRunnable);
                    handler.removeCallbacksAndMessages(null);
                }
                if (super.handler != null) {
                    super.handler.removeCallbacks(adRunnable);
                    super.handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                Logger.error(logTag, e);
            }

            super.onDestroy();
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }

    @Override
    public final void onPause() {
        try {
            handler.removeCallbacks(pronounceRunnable);
            // Passing null removes every pending callback and message on this handler, so speech
            // stops while the screen is paused; onResume posts it again through buildTableList.
            handler.removeCallbacksAndMessages(null);
            super.onPause();
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }

    @Override
    public final void onResume() {
        try {
            // Reloads preferences so a phrasing or speed changed while paused applies to the
            // rebuilt list.
            loadPreferences();
            buildTableList();
            super.onResume();
        } catch (Exception e) {
            Logger.error(logTag, e);
        }
    }

}
