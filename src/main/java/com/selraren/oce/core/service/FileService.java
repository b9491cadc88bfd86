package com.selraren.oce.core.service;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

import javax.servlet.ServletConfig;
import javax.servlet.ServletContext;

public class FileService {
    private ServletContext servletContext = null;

    public FileService(ServletConfig config) {
        servletContext = config.getServletContext();
    }

    /**
     * The path must start with "/". Returns null when nothing is mapped there.
     */
    public URL getResource(String path) throws MalformedURLException {
        return servletContext.getResource(path);
    }

    /**
     * Returns a String representing the entire content of a file. Existing line breaks in the File are
     * represented explicitely (including line breaks at the end) by "\n".
     * 
     * @param file
     * 
     * @return the file content, or null if the file is null or does not exist
     */
    public String getFileContent(File file) throws IOException {
        // A null or missing file yields null rather than an exception.
        if (file != null && file.exists()) {
            BufferedReader fileReader = new BufferedReader(new FileReader(file));
            StringBuffer content = new StringBuffer();
            String nextLine = null;
            try {
                while ((nextLine = fileReader.readLine()) != null) {
                    // Every line gets "\n", including the last. "\r\n" endings become "\n", a file
                    // without a final newline gains one, and an empty file gives "".
                    content.append(nextLine + "\n");
                }
            } finally {
                fileReader.close();
            }
            return content.toString();
        }
        return null;
    }

    /**
     * Writes a content string as content to a file. Overwrites any existing content.
     * 
     * @param filename
     *            filename of the file.
     * @param fileContent
     *            content string to write to the file.
     * @throws IOException
     */
    public void setFileContent(String filename, String fileContent) throws IOException {
        File file = new File(filename);
        // FileWriter creates the file or truncates it, using the platform default charset. The
        // parent directory must already exist.
        FileWriter fileWriter = new FileWriter(file);
        try {
            fileWriter.write(fileContent);
            fileWriter.flush();
        } finally {
            fileWriter.close();
        }
    }
}
