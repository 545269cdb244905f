/*
 * Each test runs FileSystemImageParser.main from start to finish. It writes a delimited dump and a
 * user.properties that points at it into a temporary folder, runs the parser, and compares the
 * lines of the output file. The expected lines show each record followed by five ancestor paths,
 * padded with notapplicable.
 */
package com.syvadex.HDFSFileSystemParser;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Runs FileSystemImageParser on a dump and properties written to a temporary folder
 */
public class FileSystemImageParserTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Writes the dump and a user.properties, runs the parser and returns the output lines
	 */
	private List<String> run(String delimiter, String dump, int runs) throws Exception {
		File image = folder.newFile();
		Files.writeString(image.toPath(), dump);
		File output = new File(folder.getRoot(), "out.txt");
		File properties = folder.newFile();
		// The two characters \t written here are read back by Properties.load as a tab.
		Files.writeString(properties.toPath(), "fileSystemImagePath=" + image
				+ "\nfileSystemImageDelimiter=" + delimiter
				+ "\noutputFilePath=" + output
				+ "\nfileSystemImageOutputDelimiter=\\t"
				+ "\nDirectoriesWithSubLevel=/user/hive,/data\n");
		// Every run writes to the same output path.
		for (int i = 0; i < runs; i++)
			FileSystemImageParser.main(new String[] { properties.getPath() });
		return Files.readAllLines(output.toPath());
	}

	@Test
	public void levelsEachLineAndAppendsOnRerun() throws Exception {
		String deep = "1\tf\th\ts\t/data/a/b/c/d/e\t9";
		String outside = "2\td\th\ts\t/tmp/x/y\t0";
		String root = "0\td\th\ts\t/\t0";
		String first = deep + "\t/data\t/data/a\t/data/a/b\t/data/a/b/c\t/data/a/b/c/d";
		String second = outside + "\t/tmp\t/tmp/x\tnotapplicable\tnotapplicable\tnotapplicable";
		String third = root + "\t/\tnotapplicable\tnotapplicable\tnotapplicable\tnotapplicable";
		// The expected output shows that a line with too few fields yields an empty line, and that
		// two runs append the block twice.
		assertEquals(Arrays.asList(first, second, third, "", first, second, third, ""),
				run("\\t", deep + "\n" + outside + "\n" + root + "\nshort\tline\n", 2));
	}

	@Test
	public void splitsOnEscapedPipeDelimiter() throws Exception {
		// The literal writes \\| to the file, which Properties.load reads as \|.
		assertEquals(Arrays.asList("1|f|h|s|/user/hive/w|0\t/user\t/user/hive\t/user/hive/w"
				+ "\tnotapplicable\tnotapplicable"),
				run("\\\\|", "1|f|h|s|/user/hive/w|0\n", 1));
	}
}
