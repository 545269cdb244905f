package com.syvadex.utilities;

import java.io.IOException;

/**
 * ParseMetadata returns the parsed metadata string,
 * or an empty string if the line has fewer than six fields
 */
public class ParseMetadata {
	
	/**
	 * ParseMetadata returns the parsed metadata string,
	 * or an empty string if the line has fewer than six fields
	 * @param str
	 * @param propertyFilePath
	 * @param FileSystemImageLineCount
	 * @return string parsed metadata
	 * @throws IOException
	 */
	static public String parseMetaData(String str, String propertyFilePath,
			long FileSystemImageLineCount) throws IOException {

		String modifiedMetaData = "";
		String DirectoriesWithSubLevel = ReadProperties.getValue(
				"DirectoriesWithSubLevel", propertyFilePath);

		boolean subLevelFlag = false;

			// The delimiter property is a regular expression for String.split, so characters like
			// "|" must be escaped.
			String[] fields = str.split(ReadProperties.getValue(
					"fileSystemImageDelimiter", propertyFilePath));
			
			// Lines with fewer than six fields yield an empty string, and the caller still writes
			// a blank line for them.
			if (fields.length >= 6) {
				// A path matches when it begins with any comma-separated prefix, so "/data" also
				// matches "/database".
				for (String sublevel : DirectoriesWithSubLevel.split(",")) {
					
					if (fields[4].startsWith(sublevel)) {
						subLevelFlag = true;
					}
				}
				if (subLevelFlag) {
					modifiedMetaData += str;
						//level1 is like /level1folder_name
						//level2 is like /level1folder_name/level2folder_name
						// level3 till level5 follow the same pattern when deep enough
					
					String Levelnames[]=fields[4].split("/");
					
					// Field 4 is expected to be an absolute path; "/a/b" splits to ["", "a", "b"],
					// giving level1 "/a" and level2 "/a/b"; the root "/" splits to [] and gets level1 "/".
					String level1="/"+(Levelnames.length > 1 ? Levelnames[1] : "");
					String level2="notapplicable";
					String level3="notapplicable";
					String level4="notapplicable";
					String level5="notapplicable";
					
					if(Levelnames.length > 2)
						level2="/"+Levelnames[1]+"/"+Levelnames[2];
					if(Levelnames.length > 3)
						level3="/"+Levelnames[1]+"/"+Levelnames[2]+"/"+Levelnames[3];
					if(Levelnames.length > 4)
						level4="/"+Levelnames[1]+"/"+Levelnames[2]+"/"+Levelnames[3]+"/"+Levelnames[4];
					if(Levelnames.length > 5)
						level5="/"+Levelnames[1]+"/"+Levelnames[2]+"/"+Levelnames[3]+"/"+Levelnames[4]+"/"+Levelnames[5];
					String delimiter=ReadProperties.getValue(
													"fileSystemImageOutputDelimiter", propertyFilePath);
					modifiedMetaData += delimiter
							+ level1 + delimiter
							+ level2+ delimiter
							+ level3 + delimiter
							+ level4 + delimiter
							+ level5;
					
				} else {
					//else when dir does not contain subtree
					modifiedMetaData += str;
					
					// Paths outside the configured prefixes get at most two levels; levels 3 to 5
					// stay "notapplicable" regardless of depth.
					String Levelnames[]=fields[4].split("/");
					
					String level1="/"+(Levelnames.length > 1 ? Levelnames[1] : "");
					String level2="notapplicable";
					
					if(Levelnames.length > 2)
						level2="/"+Levelnames[1]+"/"+Levelnames[2];
					
					String level3="notapplicable";
					String level4="notapplicable";
					String level5="notapplicable";
					String delimiter=ReadProperties.getValue(
													"fileSystemImageOutputDelimiter", propertyFilePath);
					modifiedMetaData += delimiter
							+ level1 + delimiter
							+ level2 + delimiter
							+ level3 + delimiter
							+ level4 + delimiter
							+ level5;
				}
			}

			return modifiedMetaData;
	}
}
