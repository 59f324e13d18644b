// Stand-in for Umeng share's UMImage (no registry here serves Umeng share), written from the project's
// callers: an image to share, made from a file. A stand-in, not the library.
package com.umeng.socialize.media

import android.content.Context
import java.io.File

class UMImage(context: Context, val file: File)
