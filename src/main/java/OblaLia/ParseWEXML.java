/*
 * Scans a text file line by line and pulls the quoted values of four settings into static fields,
 * which the static getters return. Each construction overwrites these class-wide values, so the
 * getters reflect the last file parsed; a missing file resets all four to empty strings.
 */
package OblaLia;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;

    public class ParseWEXML implements  Constants {

        private static String fs = File.separator;
        private static String ls = System.getProperty("line.separator");

        /**
         * Static and shared by every instance; when the file exists, a key absent from it keeps
         * the value from any earlier parse.
         */
        static String AgentID = "";
        static String ServerRoot = "";
        static String ProfilingPort = "";
        static String TraceDirectory = "";

        public ParseWEXML(String fileName) {
            RandomAccessFile randomInputFile = null;
            String line = "";

            File file = new File(fileName);
            if (file.exists() == false) {
                AgentID = "";
                ServerRoot = "";
                ProfilingPort = "";
                TraceDirectory = "";
                return;
            }
            try {

                // RandomAccessFile.readLine maps each byte to one char, so multi-byte characters
                // are not decoded.
                randomInputFile = new RandomAccessFile(fileName, "r");

                while ((line = randomInputFile.readLine()) != null) {
                    // indexOf > 0 requires the keyword after column 0. The value is the text
                    // between the first and last double quote, e.g. '
                    // WASAppServerRoot="/opt/was"' gives /opt/was; with fewer than two quotes a
                    // warning is printed and the value cleared. Each keyword is tested
                    // independently, so a line holding two keywords sets both from the same quoted
                    // span.
                    if (line.indexOf("WASAppServerRoot") > 0) {
                        int startIdx = line.indexOf("\"");
                        int endIdx = line.lastIndexOf("\"");
                        if (startIdx < 0 || endIdx < 0 || startIdx == endIdx) {
                            System.out.println("WARNING : Syntax error in WASAppServerRoot");
                            ServerRoot = "";
                        }
                        else
                            ServerRoot = line.substring(startIdx+1, endIdx);
                    }
                    if (line.indexOf("AppTraceDirectory") > 0) {
                        int startIdx = line.indexOf("\"");
                        int endIdx = line.lastIndexOf("\"");
                        if (startIdx < 0 || endIdx < 0 || startIdx == endIdx) {
                            System.out.println("WARNING : Syntax error in AppTraceDirectory");
                            TraceDirectory = "";
                        }
                        else
                            TraceDirectory = line.substring(startIdx+1, endIdx);
                    }
                    if (line.indexOf("CollectorSessionPort") > 0) {
                        int startIdx = line.indexOf("\"");
                        int endIdx = line.lastIndexOf("\"");
                        if (startIdx < 0 || endIdx < 0 || startIdx == endIdx) {
                            System.out.println("WARNING : Syntax error in CollectorSessionPort");
                            ProfilingPort = "";
                        }
                        else
                            ProfilingPort = line.substring(startIdx+1, endIdx);
                    }
                    // NamingServerPort is only checked for quoting; its value is not kept.
                    if (line.indexOf("NamingServerPort") > 0) {
                        int startIdx = line.indexOf("\"");
                        int endIdx = line.lastIndexOf("\"");
                        if (startIdx < 0 || endIdx < 0 || startIdx == endIdx)
                            System.out.println("WARNING : Syntax error in NamingServerPort");
                    }
                    if (line.indexOf("AgentID") > 0) {
                        int startIdx = line.indexOf("\"");
                        int endIdx = line.lastIndexOf("\"");
                        // Unlike the other keys, a badly quoted AgentID is cleared without a
                        // warning.
                        if (startIdx < 0 || endIdx < 0 || startIdx == endIdx)
                            AgentID = "";
                        else
                            AgentID = line.substring(startIdx+1, endIdx);
                    }
                }
                }  catch (IOException ioe)   {
                // On a read error the message is printed and the values parsed so far remain in
                // the static fields.
                System.out.println("IOException : " + ioe.toString());
            } finally {
                // The file is closed on every path, and a failure to close is ignored.
                if (randomInputFile != null) {
                    try {
                        randomInputFile.close();
                    } catch (IOException closeEx) {
                    }
                }
            }
            }

        static String GetAgentID() {
            return AgentID;
            }

        static String GetServerRoot() {
            return ServerRoot;
            }

        static String GetProfilingPort() {
            return ProfilingPort;
            }

        static String GetTraceDirectory() {
            return TraceDirectory;
            }
    }
