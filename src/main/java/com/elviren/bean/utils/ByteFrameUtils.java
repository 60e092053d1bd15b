/*
 * Builds a packet from a one-byte header length, the header's bytes in the platform default
 * charset, then the payload; e.g. header "ab" with 3 payload bytes gives 6 bytes: 2, 'a', 'b',
 * then the payload.
 */
package com.elviren.bean.utils;

public class ByteFrameUtils {
    public static byte[] packWithHeader(String headinfo, byte[] neirong) {
        //生成包头的byte数组
        byte[] headBytes = headinfo.getBytes();

        System.out.println(neirong.length +"    "+ headBytes.length );

        //包总数据：包头长度(1字节)+包头数据+包数据
        byte[] packet = new byte[1+headBytes.length + neirong.length ];
        //复制数据（包头索引值是包头部分的长度）
        System.arraycopy(intToBytes(headBytes.length, 1), 0, packet, 0, 1);
        //复制包头数据
        System.arraycopy(headBytes, 0, packet, 1, headBytes.length);
        //复制包（除去包头数据）数据
        System.arraycopy(neirong, 0, packet, 1+headBytes.length, neirong.length);
        return packet;
    }

    /**
     * Writes value little-endian into length bytes, filling at most 4; e.g. 0x0102 with length 2
     * gives {0x02, 0x01}, and with length 1 only the low byte is kept, so header lengths above 255
     * wrap.
     */
    public static byte[] intToBytes(int value, int length) {
        byte[] bs = new byte[length];
        for (int i = 0; i < 4 && i < length; i++) {
            bs[i] = (byte) ((value >> (i * 8)) & 0xff);
        }
        return bs;
    }
}
