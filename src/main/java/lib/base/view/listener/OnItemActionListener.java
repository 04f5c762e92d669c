/*
 * Each callback receives the position of the row whose control was tapped.
 */
package lib.base.view.listener;

/**
 * The actions on one row of a list besides its own tap.
 */
public interface OnItemActionListener {
    void onSecondaryClick(int position);

    void onTertiaryClick(int position);

    void onPickupClick(int position);
}
