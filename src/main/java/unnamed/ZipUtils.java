/*
 * Computes a CRC32 over a zip file's central directory. It scans backward from the end of the file
 * for the End Of Central Directory record and reads the directory's size and offset from it. It
 * then hashes exactly those bytes. computeFileCrc opens the file, runs both steps in order and
 * closes it.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

public final class ZipUtils {
  public static final int BUFFER_SIZE = 16 * 1024;

  public static final int EOCD_SIGNATURE = 0x06054b50;
  public static final int EOCD_SIZE = 22;

  public static class EndOfCentralDirectory {
    public long centralDirectorySize;
    public long centralDirectoryOffset;
  }

  /** Computes the CRC32 of the central directory described by the given record */
  public static long computeCrc(RandomAccessFile file, EndOfCentralDirectory eocd)
      throws IOException {
    CRC32 crc = new CRC32();

    long size = eocd.centralDirectorySize;

    file.seek(eocd.centralDirectoryOffset);

    // Reading no more than the remaining size keeps the CRC to the directory bytes only. With a
    // size of 0, read returns 0, size stays 0, and the loop exits with the CRC of no data.
    int bufSize = (int) Math.min(BUFFER_SIZE, size);

    byte[] buffer = new byte[BUFFER_SIZE];

    int length = file.read(buffer, 0, bufSize);
    // Reaching end of file (-1) also ends the loop, with no error, even if fewer than size bytes
    // were hashed.
    while (length != -1) {
      crc.update(buffer, 0, length);

      size -= length;

      if (size == 0) {
        break;
      }

      bufSize = (int) Math.min(BUFFER_SIZE, size);

      length = file.read(buffer, 0, bufSize);
    }

    return crc.getValue();
  }

  public static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile file)
      throws IOException, ZipException {

    long length = file.length();

    final long eocdPosition = length - EOCD_SIZE;
    if (eocdPosition < 0) {
      throw new ZipException("File too short to be a zip file: " + file.length());
    }

    // The zip comment after the record is at most 65535 bytes long.
    final long minEOCDPosition = length - (0xffff /* max comment size */ + EOCD_SIZE + 1);

    final long eocdPositionStart;
    if (minEOCDPosition >= 0) {
      eocdPositionStart = minEOCDPosition;
    } else {
      eocdPositionStart = 0;
    }

    // readInt reads big-endian but zip stores the signature little-endian, so the constant is
    // byte-swapped before comparing.
    final int signeture = Integer.reverseBytes(EOCD_SIGNATURE);

    long currentPos = eocdPosition;

    while (true) {
      file.seek(currentPos);

      int fileSignature = file.readInt();

      if (fileSignature == signeture) {
        break;
      }

      // Searching disk in reverse.
      currentPos--;
      if (currentPos < eocdPositionStart) {
        throw new ZipException("End Of Central Directory signature not found");
      }
    }

    // Skipping not required values;
    file.skipBytes(2);
    file.skipBytes(2);
    file.skipBytes(2);
    file.skipBytes(2);

    EndOfCentralDirectory eocd = new EndOfCentralDirectory();
    // Masking keeps the little-endian values unsigned, so 0xFFFFFFF0 becomes 4294967280 rather
    // than a negative number.
    eocd.centralDirectorySize = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;
    eocd.centralDirectoryOffset = Integer.reverseBytes(file.readInt()) & 0xFFFFFFFFL;

    return eocd;
  }

  /** Scans zip file for End Of Central Directory record to compute zip crc */
  public static long computeFileCrc(File file) throws IOException {
    RandomAccessFile zipFile = new RandomAccessFile(file, "r");
    try {
      EndOfCentralDirectory eocd = findEndOfCentralDirectory(zipFile);

      return computeCrc(zipFile, eocd);
    } finally {
      // The file is closed even when the record is not found or a read fails.
      zipFile.close();
    }
  }
}
