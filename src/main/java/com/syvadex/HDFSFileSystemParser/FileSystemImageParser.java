/*
 * Reads a file-system image listing line by line, passes each line with its 1-based line count to
 * ParseMetadata, and writes each returned string on its own line of the output file. Both file
 * paths come from the properties file named by the first argument.
 */
package com.syvadex.HDFSFileSystemParser;

import com.syvadex.utilities.ParseMetadata;
import com.syvadex.utilities.ReadProperties;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * Java program for ParsingFileSystemImage
 */

public class FileSystemImageParser {

	/**
	 * @param args
	 *            : takes user.properties file as command line argument
	 * @throws IOException
	 *             : Throws exception when user.properties file path is invalid
	 */
	public static void main(String[] args) throws IOException {

		String propertyFilePath = args[0];
		
		BufferedReader bfReader = new BufferedReader(new FileReader(ReadProperties.getValue(
				"fileSystemImagePath", propertyFilePath)));

		File file = new File(ReadProperties.getValue("outputFilePath",
				propertyFilePath));
		file.createNewFile();
		// The writer is opened in append mode, so an existing output file keeps its earlier
		// content and a rerun adds to it.
		BufferedWriter bw = new BufferedWriter(new FileWriter(file, true));

		String str = bfReader.readLine();
		long FileSystemImageLineCount = 0;

		while (str != null) {
			FileSystemImageLineCount++;
			// Lines with fewer than six fields come back as an empty string, and they still
			// produce a blank output line.
			String metaData = ParseMetadata.parseMetaData(str, propertyFilePath,
					FileSystemImageLineCount);
			bw.write(metaData);
			bw.newLine();
			bw.flush();
			str = bfReader.readLine();

		}
		bw.close();
		bfReader.close();
	}
}
