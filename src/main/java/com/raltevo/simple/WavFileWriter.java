/*
 * Writes a 44-byte PCM WAV header to a new file with its size fields left at 0, and later patches
 * those fields in place. open writes the header through a DataOutputStream, finalizing any file
 * still open first. finalizeFile reopens the path with RandomAccessFile, sets both sizes from
 * dataSize, then closes the stream.
 */
package com.raltevo.simple;

import java.io.DataOutputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

public class WavFileWriter {

    /**
     * Number of sample-data bytes; open resets it to 0 and finalizeFile writes it into the header.
     */
    public int dataSize;
    public Object target;
    public Object stream;

    public boolean finalizeFile() throws IOException {
        boolean bool = true;
        if (null != stream) {
            try {
                RandomAccessFile out = new RandomAccessFile((String) target, "rw");
                //RIFF header
                out.seek(4); // Write size to RIFF header
                // The RIFF size counts everything after its own 8 bytes: 36 remaining header bytes
                // plus the data, so dataSize 32000 gives 32036.
                out.write(ByteConverter.intToBytes(36 + dataSize), 0, 4);
                //Data chunk
                out.seek(40);
                out.write(ByteConverter.intToBytes(dataSize), 0, 4);
                out.close();
            } catch (FileNotFoundException ex) {
                ex.printStackTrace();
                // A failed patch returns false, but the stream is still closed and cleared below.
                bool = false;
            } catch (IOException ex) {
                ex.printStackTrace();
                bool = false;
            }

            ((DataOutputStream) stream).close();
            stream = null;
        }

        return bool;
    }


    public boolean open(String filename, int sampleRate, int numChannels, int bitRate) throws IOException {
        if (null != (DataOutputStream) stream) {
            finalizeFile();
        }

        target = filename;
        boolean bool = false;
        dataSize = 0;

        DataOutputStream output = new DataOutputStream(new FileOutputStream(filename));
        stream = output;

        short bitsPerSample = (short) bitRate;
        short channels = (short) numChannels;
        // Example: 16000 Hz, 1 channel and 16 bits give byteRate 32000 and blockAlign 2.
        int byteRate = sampleRate * channels * bitsPerSample / 8;
        short blockAlign = (short) (channels * bitsPerSample / 8);

        try {
            //WAV container format = RIFF;
            output.writeBytes("RIFF");
            output.write(ByteConverter.intToBytes(0), 0 , 4);
            output.writeBytes("WAVE");

// Format section = 'fmt '
            output.writeBytes("fmt ");
            output.write(ByteConverter.intToBytes(16), 0, 4); //Header size
            output.write(ByteConverter.shortToBytes((short) 1), 0, 2); //1 = PCM
            output.write(ByteConverter.shortToBytes(channels), 0, 2);  // numChannels 2 bytes
            output.write(ByteConverter.intToBytes(sampleRate), 0, 4); //sampleRate 4 bytes
            output.write(ByteConverter.intToBytes(byteRate), 0, 4); //ByteRate 4 bytes
            output.write(ByteConverter.shortToBytes(blockAlign), 0, 2); //BlockAlign 2 bytes
            output.write(ByteConverter.shortToBytes(bitsPerSample), 0, 2); //BitsPerSample 2 bytes

//Data chunk
            output.writeBytes("data");
            output.write(ByteConverter.intToBytes(0), 0, 4); //Data size = 0 right now.

            // If writing the header throws, false is returned while the file stays open.
            bool = true;
        } catch (Exception ex) {

            ex.printStackTrace();
        }

        return bool;
    }


    public WavFileWriter() {
        this.dataSize = 0;
    }

}
