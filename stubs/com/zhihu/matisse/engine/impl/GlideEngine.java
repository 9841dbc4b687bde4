/*
 * Stand-in for Matisse (com.zhihu.matisse), which is not served: the real picker draws its
 * thumbnails through this Glide 3 engine. The stand-in picker (MatisseActivity) shows no grid, so
 * the engine is only kept with the selection.
 */
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
