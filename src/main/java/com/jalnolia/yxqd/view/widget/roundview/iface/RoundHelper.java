/*
 * Exposes a view's helper object, typed as some RoundBaseHelper subtype, through a single getter.
 */
package com.jalnolia.yxqd.view.widget.roundview.iface;

import com.jalnolia.yxqd.view.widget.roundview.helper.RoundBaseHelper;

public interface RoundHelper<T extends RoundBaseHelper> {

    T getHelper();

}
