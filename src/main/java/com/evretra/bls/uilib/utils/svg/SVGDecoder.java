/*
 * Decodes an InputStream into an AndroidSVG document for Glide's decode step and wraps the result
 * in a SimpleResource.
 */
package com.evretra.bls.uilib.utils.svg;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.SimpleResource;
import com.caverock.androidsvg.SVG;
import com.caverock.androidsvg.SVGParseException;

import java.io.IOException;
import java.io.InputStream;

public class SVGDecoder implements ResourceDecoder<InputStream, SVG> {

    @Override
    public Resource<SVG> decode(@NonNull InputStream source, int width, int height,
                                @NonNull Options options) throws IOException {
        try {
            // Width, height and options are ignored; the full stream is parsed whatever the target
            // size.
            SVG svg = SVG.getFromInputStream(source);
            return new SimpleResource<>(svg);
        } catch (SVGParseException ex) {
            // Rethrown as IOException, so a malformed SVG surfaces through the exception type the
            // interface declares.
            throw new IOException("Failed to load SVG from file", ex);
        }
    }

    @Override
    public boolean handles(@NonNull InputStream source, @NonNull Options options) {
        // Claims every stream, so data that is not SVG reaches decode and fails there with the
        // IOException above.
        return true;
    }
}
