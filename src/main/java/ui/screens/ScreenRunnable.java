/*
 * Runs one posted step on the main thread, chosen by type, against the target screen. Type 25
 * reposts itself on the table's handler, so one instance keeps reading a whole table.
 */
package ui.screens;

import com.ralvono.ilyasapps.subtractiontables.activity_table;

/**
 * The screens' posted steps, picked by type: 24 shows the ad of a BaseActivity, 25 reads the next
 * row of an activity_table aloud.
 */
public final class ScreenRunnable implements Runnable {

    public final int type;
    public final Object target;

    public ScreenRunnable(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        if (type == 24) {
            ((BaseActivity) target).adShower.showAd();
        } else if (type == 25) {
            activity_table table = (activity_table) target;
            // index is the next row to read, from 0 up to speechItems.size() - 1.
            if (table.index < table.speechItems.size()) {
                table.speaker.speak((String) table.speechItems.get(table.index));
                table.index++;
                // Reposting after speechDelay spaces the rows. With a delay of 2000 ms and the
                // first row at 1 s, row ten comes at 19 s and the end of the table at 21 s.
                table.handler.postDelayed(this, table.speechDelay);
            } else {
                // past the last row: start over, on the next table when shuffling
                table.index = 0;
                // Without shuffle nothing is reposted, so the reading stops here.
                if (table.automaticShuffle) {
                    activity_table.advanceTable(table);
                }
            }
        }
    }
}
