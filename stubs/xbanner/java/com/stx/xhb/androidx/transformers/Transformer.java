// A small replacement for XBanner written for this app (the real library is not served):
// only the page transformers the app uses.
package com.stx.xhb.androidx.transformers;

/** Page switch animations of XBanner. */
public enum Transformer {
    /** The pager's own slide, pages left as they are. */
    Default
}
