/*
 * Appends each compressed image's path to a shared list and counts completions on the picker,
 * posting the list when the count reaches selectCount.
 */
package com.welrazo.piaoxingqiu.app.util

class PhotoCompressListener(
    private val list: MutableList<String>,
    private val picker: PhotoPicker
) : ImgCompressor.CompressListener {
    override fun onCompressStart() {}

    override fun onCompressEnd(imageOutPath: ImgCompressor.CompressResult?) {
        // Uses the source path when compression yields no output path, and an empty string when
        // the result is null.
        list.add(imageOutPath?.outPath ?: imageOutPath?.srcPath ?: "")
        picker.doneCount += 1
        if (picker.selectCount == picker.doneCount) picker.postValue(list)
    }
}
