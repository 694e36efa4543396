package com.dalnonor.update;

import androidx.core.content.FileProvider;

/**
 * A distinct subclass keeps its manifest entry apart from other FileProviders.
 */
public class UpdateFileProvider extends FileProvider {
}
