/*
 * Stand-in for the device maker's native library libcarepatch, which cannot be had.
 * FilterAlgorithmHelper only loads it and calls nothing in it, so it holds no code.
 */
