#!/usr/bin/env python3
"""Writes a plain placeholder PNG: one solid shape (a filled rectangle or circle) in one colour.
usage: placeholder-png.py OUT.png WIDTH HEIGHT RRGGBB [circle]"""
import struct, sys, zlib

def png(path, w, h, rgb, circle=False):
    r, g, b = (int(rgb[i:i + 2], 16) for i in (0, 2, 4))
    rows = []
    cx, cy, rad = (w - 1) / 2, (h - 1) / 2, min(w, h) / 2
    for y in range(h):
        row = bytearray([0])
        for x in range(w):
            inside = not circle or (x - cx) ** 2 + (y - cy) ** 2 <= rad * rad
            row += bytes((r, g, b, 255 if inside else 0))
        rows.append(bytes(row))
    def chunk(t, d):
        return struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d) & 0xffffffff)
    data = b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", w, h, 8, 6, 0, 0, 0)) \
        + chunk(b"IDAT", zlib.compress(b"".join(rows), 9)) + chunk(b"IEND", b"")
    open(path, "wb").write(data)

if __name__ == "__main__":
    a = sys.argv[1:]
    png(a[0], int(a[1]), int(a[2]), a[3], len(a) > 4 and a[4] == "circle")
