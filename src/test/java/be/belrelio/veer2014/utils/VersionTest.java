/*
 * Checks Version parsing, printing and ordering: missing parts count as zero, so "1.1" prints as
 * 1.1.0, and the first differing part decides, so 32.4.1 is above 32.4.
 */
package be.belrelio.veer2014.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionTest {
	@Test
	public void comparesPartByPartWithMissingPartsAsZero() {
		assertEquals("1.1.0", Version.fromString("1.1").toString());
		assertEquals(0, Version.fromString("1").compareTo(new Version(1, 0)));
		assertTrue(Version.fromString("1.1").compareTo(new Version(1, 0)) > 0);
		assertTrue(new Version(1, 10).compareTo(Version.fromString("2.0.0")) < 0);
		assertTrue(new Version(32, 4, 1).compareTo(new Version(32, 4)) > 0);
	}
}
