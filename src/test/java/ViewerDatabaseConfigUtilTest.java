/*
 * Runs the config generator as a separate JVM with the test classpath, inside a temporary folder
 * that holds only an empty res/raw. The test checks that the generator exits with 0, skips no
 * class, writes 11 data classes, and produces the shipped config line for line.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Test;

public class ViewerDatabaseConfigUtilTest {
	/**
	 * Everything but the "# generated on" line.
	 */
	private static List<String> config(Path file) throws Exception {
		List<String> lines = Files.readAllLines(file, StandardCharsets.UTF_8);
		// The stamp line changes on every run, so it is dropped from both files before they are
		// compared.
		lines.removeIf(line -> line.startsWith("# generated on"));
		return lines;
	}

	@Test
	public void writesAnEntryForEveryPersistedClassAsShipped() throws Exception {
		Path folder = Files.createTempDirectory("config");
		Files.createDirectories(folder.resolve("res/raw"));
		Process process = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-cp", System.getProperty("java.class.path"), "ViewerDatabaseConfigUtil")
				.directory(folder.toFile()).redirectErrorStream(true).start();
		String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
		// The process output serves as the failure message, so a failing run shows what the
		// generator printed.
		assertEquals(output, 0, process.waitFor());
		assertFalse(output, output.contains("Skipping"));

		List<String> written = config(folder.resolve("res/raw/ormlite_config.txt"));
		assertEquals(11, written.stream().filter(line -> line.startsWith("dataClass=")).count());
		assertEquals(config(new File("src/main/res/raw/ormlite_config.txt").toPath()), written);
	}
}
