/*
 * Callback for a tap on a list item, given its position and id.
 */
package app.ui.listener;

import android.view.View;
import android.widget.AdapterView;

public interface OnItemClickListener {
     void onItemClick(AdapterView<?> parent, View view, int position,long id);
}
