// Working replacement for Matisse (com.zhihu.matisse), written from the app's callers: the
// system's picker draws its own thumbnails, so an engine is only accepted.
package com.zhihu.matisse.engine.impl;

import com.zhihu.matisse.engine.ImageEngine;

public class GlideEngine implements ImageEngine {
}
