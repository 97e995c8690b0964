/*
 * Holds a byte array as given, without copying, in a public field.
 */
package com.ixredor.cumplicesdeumresgatemusicas.media;

public class FFTData  {
    public byte[] bytes;
    public FFTData(byte[] b){
        bytes = b;
    }
}
