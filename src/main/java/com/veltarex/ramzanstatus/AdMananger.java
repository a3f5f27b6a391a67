package com.veltarex.ramzanstatus;

/**
 * Held by MainActivity, which only creates it; the banner itself loads through the layout's AdView.
 */
public class AdMananger {
}
