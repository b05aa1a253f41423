/*
 * Holds a three-part version number that is parsed from dotted text and ordered part by part.
 */
package be.belrelio.veer2014.utils;

/**
 * A version number of up to three parts, compared part by part. Missing parts count as 0, so
 * "1.1" equals 1.1.0.
 */
public class Version implements Comparable<Version> {
	private final int _major;
	private final int _minor;
	private final int _revision;

	public Version(int major, int minor) {
		this(major, minor, 0);
	}

	public Version(int major, int minor, int revision) {
		_major = major;
		_minor = minor;
		_revision = revision;
	}

	/**
	 * Parses "major[.minor[.revision]]", for example "1.1".
	 */
	public static Version fromString(String version) {
		// Example: " 32.4 " trims to "32.4" and splits into ["32","4"], which fill numbers as
		// {32,4,0} and give 32.4.0. Parts after the third are ignored, and a part that is not a
		// number throws NumberFormatException.
		String[] parts = version.trim().split("\\.");
		int[] numbers = new int[3];
		for (int i = 0; i < parts.length && i < numbers.length; i++) {
			numbers[i] = Integer.parseInt(parts[i]);
		}
		return new Version(numbers[0], numbers[1], numbers[2]);
	}

	@Override
	public int compareTo(Version other) {
		if (_major != other._major) {
			return Integer.compare(_major, other._major);
		}
		if (_minor != other._minor) {
			return Integer.compare(_minor, other._minor);
		}
		// The revision decides only when major and minor are equal, so 1.2.9 sorts before 1.3.0.
		return Integer.compare(_revision, other._revision);
	}

	@Override
	public String toString() {
		return _major + "." + _minor + "." + _revision;
	}
}
