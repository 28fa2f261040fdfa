package g0;

import base.SearchFragment;

/** The search screens' Fragment base: the same class as base.SearchFragment. */
public class y_2 extends SearchFragment {
}
