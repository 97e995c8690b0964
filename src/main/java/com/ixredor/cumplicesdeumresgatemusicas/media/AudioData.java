/*
 * Holds a byte array as given, without copying, in a public field.
 */
package com.ixredor.cumplicesdeumresgatemusicas.media;

public class AudioData {
    public byte[] bytes;
    public AudioData(byte[] b){
        bytes = b;
    }
}
