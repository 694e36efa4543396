/*
 * FileProvider subclass adding no behaviour; all URI handling is inherited from FileProvider.
 */
package cn.lanmevio.common.utils.photo;

import androidx.core.content.FileProvider;

public class ImageProvider extends FileProvider {
}
