/*
 * Adds nothing to Fragment, so subclasses behave exactly as plain fragments do.
 */
package shared.core.fragment.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
