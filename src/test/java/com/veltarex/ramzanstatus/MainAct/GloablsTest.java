/*
 * Checks that the file name taken from an address stops before the query and fragment, even when
 * those contain slashes, and comes back empty when there is no path or no valid address.
 */
package com.veltarex.ramzanstatus.MainAct;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GloablsTest {
    @Test
    public void fileNameFromUrl() {
        assertEquals("clip.mp4", Gloabls.getFileNameFromURL("http://cdn.example/videos/clip.mp4?size=hd#start"));
        assertEquals("clip.mp4", Gloabls.getFileNameFromURL("http://cdn.example/videos/clip.mp4?next=/home?a#top/b"));
        assertEquals("", Gloabls.getFileNameFromURL("http://cdn.example"));
        assertEquals("", Gloabls.getFileNameFromURL("not an address"));
    }
}
