/*
 * Caches one row's TextView for list adapters.
 */
package common;

import android.widget.TextView;

/**
 * Keeps a list row's text view, so a recycled row is not searched again.
 */
public final class ViewHolder {
    public TextView textView;
}
