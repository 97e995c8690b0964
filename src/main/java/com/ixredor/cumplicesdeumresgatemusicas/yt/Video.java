package com.ixredor.cumplicesdeumresgatemusicas.yt;

/**
 * The item type that ReturnItem lists; nothing reads a member of it yet.
 */
public class Video {
}
