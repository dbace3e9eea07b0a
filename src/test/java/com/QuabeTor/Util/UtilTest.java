/*
 * Robolectric tests of FileHelper.getMIMEType on file extensions, and of SharePreferencesArray
 * keeping a stored list correct as it shrinks or empties.
 */
package com.QuabeTor.Util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class UtilTest {

	@Test
	public void mimeTypeComesFromTheExtensionInAnyCase() {
		// Only the text after the last dot counts, so the dot in "a.b" is ignored and "WebM"
		// matches once lowercased.
		assertEquals("video/*", FileHelper.getMIMEType("/sdcard/a.b/Clip.WebM"));
		assertEquals("audio/*", FileHelper.getMIMEType("song.Flac"));
		assertEquals("*/*", FileHelper.getMIMEType("notes.txt"));
		assertEquals("*/*", FileHelper.getMIMEType("mp4"));
		// The last dot is in a folder name, giving "mp4/readme", which neither list holds.
		assertEquals("*/*", FileHelper.getMIMEType("/sdcard/movie.mp4/readme"));
	}

	@Test
	public void savedArrayReadsBackAfterItShrinks() {
		SharePreferencesArray array = new SharePreferencesArray(RuntimeEnvironment.getApplication());
		array.creatAndUpdataArray("list", new ArrayList<String>(Arrays.asList("a", "b", "c")));
		// Shrinking from three entries to one must leave none of the old entries readable.
		array.creatAndUpdataArray("list", new ArrayList<String>(Arrays.asList("c")));
		assertEquals(Arrays.asList("c"), array.getArray("list"));
		array.creatAndUpdataArray("list", new ArrayList<String>());
		assertEquals(0, array.getArray("list").size());
	}

}
