/*
 * Converts between byte arrays and standard Base64 text using the alphabet A–Z, a–z, 0–9, '+' and
 * '/', with '=' padding. A static initializer fills the two lookup tables before any method runs,
 * and encode, decode and isBase64Char all read them. decode rejects malformed input by returning
 * null rather than throwing, and encode always emits padded output whose length is a multiple of
 * four.
 */
package app.util;

public final class Base64Codec {
    /**
     * Holds 128 entries indexed by ASCII code: each alphabet character maps to its 6-bit value,
     * and every other code, including '=', maps to -1.
     */
    public static byte[] decodeTable;
    public static char[] encodeTable;

    /**
     * Returns null for null input, wrong length, a bad character or nonzero unused bits in the
     * final quantum, and returns an empty array for input that is empty after whitespace is
     * removed.
     */
    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        }
        // The copy is compacted in place: non-whitespace characters are shifted toward the front,
        // and realSize counts how many were kept.
        char[] tempCharArray = base64.toCharArray();
        int realSize = 0;
        if (tempCharArray != null) {
            int tempCharArraySize = tempCharArray.length;
            realSize = 0;
            for (int index = 0; index < tempCharArraySize; index++) {
                if (!(tempCharArray[index] == ' ' || tempCharArray[index] == '\r' || tempCharArray[index] == '\n' || tempCharArray[index] == '\t')) {
                    int realSize2 = realSize + 1;
                    tempCharArray[realSize] = tempCharArray[index];
                    realSize = realSize2;
                }
            }
        }
        // The length check runs after whitespace removal, so "TW E=" counts as four characters and
        // is accepted.
        if (realSize % 4 != 0) {
            return null;
        }
        int blocks = realSize / 4;
        if (blocks == 0) {
            return new byte[0];
        }
        // This buffer is sized for three bytes per quantum and is returned directly only when the
        // last quantum has no padding.
        byte[] output = new byte[(blocks * 3)];
        int pByte = 0;
        int inputIndex = 0;
        // Every quantum except the last is decoded here and may not contain '='; the last quantum
        // is handled separately because it alone may be padded.
        for (int index2 = 0; index2 < blocks - 1; index2++) {
            int inputIndex2 = inputIndex + 1;
            char char1 = tempCharArray[inputIndex];
            if (!isBase64Char(char1)) {
                return null;
            }
            inputIndex = inputIndex2 + 1;
            char char2 = tempCharArray[inputIndex2];
            if (!isBase64Char(char2)) {
                return null;
            }
            inputIndex2 = inputIndex + 1;
            char char3 = tempCharArray[inputIndex];
            if (!isBase64Char(char3)) {
                return null;
            }
            inputIndex = inputIndex2 + 1;
            char char4 = tempCharArray[inputIndex2];
            if (!isBase64Char(char4)) {
                return null;
            }
            // The isBase64Char checks above guarantee each character is below 128 with a
            // non-negative table value, so these lookups stay in range.
            byte index4 = decodeTable[char1];
            byte index5 = decodeTable[char2];
            byte index6 = decodeTable[char3];
            byte index7 = decodeTable[char4];
            int pByte2 = pByte + 1;
            // Four 6-bit values become three bytes; the (byte) casts drop the bits that the shifts
            // push above eight.
            output[pByte] = (byte) ((index4 << 2) | (index5 >> 4));
            pByte = pByte2 + 1;
            output[pByte2] = (byte) (((index5 & 15) << 4) | ((index6 >> 2) & 15));
            output[pByte] = (byte) ((index6 << 6) | index7);
            pByte++;
        }
        // The last quantum may end with '=' padding
        int inputIndex3 = inputIndex + 1;
        char char12 = tempCharArray[inputIndex];
        if (!isBase64Char(char12)) {
            return null;
        }
        inputIndex = inputIndex3 + 1;
        char char22 = tempCharArray[inputIndex3];
        if (!isBase64Char(char22)) {
            return null;
        }
        byte index42 = decodeTable[char12];
        byte index52 = decodeTable[char22];
        char char32 = tempCharArray[inputIndex];
        inputIndex = inputIndex + 1;
        char char42 = tempCharArray[inputIndex];
        // If either of the last two characters is not an alphabet character, only the padding
        // forms "xx==" and "xxx=" are accepted.
        if (!isBase64Char(char32) || !isBase64Char(char42)) {
            if (isPadding(char32) && isPadding(char42)) {
                // With two padding characters only 8 bits are carried, so the low four bits of the
                // second value must be zero; for example, "TQ==" gives 'M' (77).
                if ((index52 & 15) != 0) {
                    return null;
                }
                // After the loop pByte equals (blocks - 1) * 3, so it indexes the single extra
                // byte that follows the copied full quanta.
                byte[] tmp = new byte[(((blocks - 1) * 3) + 1)];
                System.arraycopy(output, 0, tmp, 0, (blocks - 1) * 3);
                tmp[pByte] = (byte) ((index42 << 2) | (index52 >> 4));
                return tmp;
            } else if (isPadding(char32) || !isPadding(char42)) {
                return null;
            } else {
                byte index62 = decodeTable[char32];
                // One padding character leaves 16 data bits, so the low two bits of the third
                // value must be zero; "TWE=" gives T=19, W=22, E=4, which decodes to 77 and 97,
                // "Ma".
                if ((index62 & 3) != 0) {
                    return null;
                }
                byte[] tmp2 = new byte[(((blocks - 1) * 3) + 2)];
                System.arraycopy(output, 0, tmp2, 0, (blocks - 1) * 3);
                tmp2[pByte] = (byte) ((index42 << 2) | (index52 >> 4));
                tmp2[pByte + 1] = (byte) (((index62 >> 2) & 15) | ((index52 & 15) << 4));
                return tmp2;
            }
        } else {
            // The last quantum has no padding, so its three bytes fill the end of the full-size
            // buffer.
            byte index63 = decodeTable[char32];
            byte index72 = decodeTable[char42];
            int pByte3 = pByte + 1;
            output[pByte] = (byte) ((index42 << 2) | (index52 >> 4));
            output[pByte3] = (byte) (((index52 & 15) << 4) | ((index63 >> 2) & 15));
            output[pByte3 + 1] = (byte) (index72 | (index63 << 6));
            return output;
        }
    }

    /**
     * Returns null for null input and an empty string for an empty array; otherwise each started
     * group of three bytes yields four characters.
     */
    public static String encode(byte[] data) {
        if (data == null) {
            return null;
        }
        int bitLength = data.length * 8;
        if (bitLength == 0) {
            return "";
        }
        // bLen is the number of bits left after the full 24-bit groups, and it can only be 0, 8 or
        // 16.
        int bLen = bitLength % 24;
        int bLen2 = bitLength / 24;
        // For example, five bytes give 40 bits, one full group and 16 bits left over, so the
        // output is 8 characters.
        int stringSize = (bLen != 0 ? bLen2 + 1 : bLen2) * 4;
        char[] encodedData = new char[stringSize];
        int encodedIndex = 0;
        int dataIndex = 0;
        int trunk = 0;
        while (trunk < bLen2) {
            int i = dataIndex + 1;
            byte byte1 = data[dataIndex];
            dataIndex = i + 1;
            byte byte2 = data[i];
            i = dataIndex + 1;
            byte byte3 = data[dataIndex];
            byte byte4 = (byte) (byte2 & 15);
            byte byte5 = (byte) (byte1 & 3);
            // Java bytes are signed, so a right shift fills the top bits with ones; the XOR clears
            // exactly those bits within the low byte. For example, 0x80 >> 2 gives 0xE0 in the low
            // byte, and XOR 192 turns it into 32.
            int pos1 = byte1 >> 2;
            if ((byte1 & 128) != 0) {
                pos1 ^= 192;
            }
            byte byte6 = (byte) pos1;
            int pos2 = byte2 >> 4;
            if ((byte2 & 128) != 0) {
                pos2 ^= 240;
            }
            byte byte7 = (byte) pos2;
            // The same sign correction is used for a shift of six, with mask 252, so the result is
            // 0–3.
            byte byte8 = (byte3 & 128) == 0 ? (byte) (byte3 >> 6) : (byte) ((byte3 >> 6) ^ 252);
            int encodedIndex2 = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[byte6];
            encodedIndex = encodedIndex2 + 1;
            encodedData[encodedIndex2] = encodeTable[(byte5 << 4) | byte7];
            encodedIndex2 = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[(byte4 << 2) | byte8];
            encodedIndex = encodedIndex2 + 1;
            encodedData[encodedIndex2] = encodeTable[byte3 & 63];
            trunk++;
            dataIndex = i;
        }
        // A single leftover byte produces two characters, with its low two bits in the high end of
        // the second, followed by "==".
        if (bLen == 8) {
            byte byte12 = data[dataIndex];
            byte pos2 = (byte) (byte12 & 3);
            int pos1 = byte12 >> 2;
            if ((byte12 & 128) != 0) {
                pos1 ^= 192;
            }
            byte byte52 = (byte) pos1;
            int encodedIndex2 = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[byte52];
            encodedIndex = encodedIndex2 + 1;
            encodedData[encodedIndex2] = encodeTable[pos2 << 4];
            encodedData[encodedIndex] = '=';
            encodedData[encodedIndex + 1] = '=';
        } else if (bLen == 16) {
            int i = dataIndex + 1;
            byte byte13 = data[dataIndex];
            byte byte22 = data[i];
            byte pos2 = (byte) (byte22 & 15);
            byte pos1 = (byte) (byte13 & 3);
            int pos12 = byte13 >> 2;
            if ((byte13 & 128) != 0) {
                pos12 ^= 192;
            }
            byte byte52 = (byte) pos12;
            pos12 = byte22 >> 4;
            if ((byte22 & 128) != 0) {
                pos12 ^= 240;
            }
            byte byte62 = (byte) pos12;
            int encodedIndex2 = encodedIndex + 1;
            encodedData[encodedIndex] = encodeTable[byte52];
            encodedIndex = encodedIndex2 + 1;
            encodedData[encodedIndex2] = encodeTable[byte62 | (pos1 << 4)];
            encodedData[encodedIndex] = encodeTable[pos2 << 2];
            encodedData[encodedIndex + 1] = '=';
        }
        return new String(encodedData);
    }

    /**
     * The range check comes first so the table lookup never indexes past 127.
     */
    public static boolean isBase64Char(char test) {
        if (test >= 128 || decodeTable[test] == -1) {
            return false;
        }
        return true;
    }

    public static boolean isPadding(char test) {
        return test == '=';
    }

    static {
        // Every code starts at -1, so any character not assigned below, including '=' and
        // whitespace, is treated as outside the alphabet.
        decodeTable=new byte[128];
        encodeTable=new char[64];
        for (int index = 0; index < 128; index++) {
            decodeTable[index] = (byte) -1;
        }
        // The upper-case letters A–Z (65–90) map to 0–25, the lower-case letters a–z to 26–51, and
        // the digits 0–9 to 52–61.
        for (int index2 = 90; index2 >= 65; index2--) {
            decodeTable[index2] = (byte) (index2 - 65);
        }
        for (int index22 = 122; index22 >= 97; index22--) {
            decodeTable[index22] = (byte) ((index22 - 97) + 26);
        }
        for (int index23 = 57; index23 >= 48; index23--) {
            decodeTable[index23] = (byte) ((index23 - 48) + 52);
        }
        // '+' (43) and '/' (47) fill the last two alphabet slots; encodeTable is built below as
        // the exact inverse.
        decodeTable[43] = (byte) 62;
        decodeTable[47] = (byte) 63;
        for (int index24 = 0; index24 <= 25; index24++) {
            encodeTable[index24] = (char) (index24 + 65);
        }
        int index25 = 0;
        for (int index26 = 26; index26 <= 51; index26++) {
            encodeTable[index26] = (char) (index25 + 97);
            index25++;
        }
        int index27 = 52;
        int index252 = 0;
        while (index27 <= 61) {
            encodeTable[index27] = (char) (index252 + 48);
            index252++;
            index27++;
        }
        encodeTable[62] = '+';
        encodeTable[63] = '/';
    }
}
