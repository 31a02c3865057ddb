/*
 * Only apply uses the int id to choose its behaviour, and the other methods ignore it. apply
 * serializes a value to bytes, and read builds a BinaryImage from one JSON object. The remaining
 * methods delegate to extractor factories, a bundle parser or an a_2 method.
 */
package com.applovin.exoplayer2.a;

import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.util.JsonReader;

import com.applovin.exoplayer2.e.l_2;
import com.applovin.exoplayer2.g_2;
import com.applovin.exoplayer2.l.m_2;

import json.JsonEncoder;
import messaging.EventEncoding;
import model.BinaryImage;
import model.Report;
import persistence.EventStore;
import encoding.proto.ProtobufEncoder;
import serialization.ReportJson;
import transport.PayloadTransformer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.StringWriter;
import java.nio.charset.Charset;
import java.util.Map;

public final class p_2 implements com.applovin.exoplayer2.l.p_2.b_2, com.applovin.exoplayer2.l.h_2, l_2, g_2.a_2, EventStore.Operation, ReportJson.ObjectParser, PayloadTransformer {
    /**
     * Read only by apply: 6 selects JSON report encoding, and every other value selects protobuf
     * encoding.
     */
    public final int a;

    public p_2(int id) {
        this.a = id;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.a) {
            case 6:
                Report report = (Report) obj;
                JsonEncoder jsonEncoder = ReportJson.encoder;
                StringWriter stringWriter = new StringWriter();
                try {
                    // An encoding error is swallowed, so the returned bytes hold only what was
                    // written before it, possibly nothing.
                    jsonEncoder.encode(report, stringWriter);
                } catch (IOException unused) {
                }
                // The text is encoded as UTF-8; for example, a report written as {"a":1} yields 7
                // bytes.
                return stringWriter.toString().getBytes(Charset.forName("UTF-8"));
            default:
                ProtobufEncoder protobufEncoder = EventEncoding.encoder;
                ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                try {
                    // As with the JSON path, an IOException yields a partial or empty array
                    // instead of an exception.
                    protobufEncoder.encode(obj, byteArrayOutputStream);
                } catch (IOException unused) {
                }
                return byteArrayOutputStream.toByteArray();
        }
    }

    @Override
    public final Object read(JsonReader jsonReader) throws IOException {
        BinaryImage.Builder builder = new BinaryImage.Builder();
        // The reader must sit at an object start. Keys may arrive in any order, and unknown keys
        // are skipped so that newer fields do not break parsing.
        jsonReader.beginObject();
        while (jsonReader.hasNext()) {
            String nextName = jsonReader.nextName();
            switch (nextName) {
                case "name":
                    String nextString = jsonReader.nextString();
                    if (nextString != null) {
                        builder.name = nextString;
                        break;
                    } else {
                        throw new NullPointerException("Null name");
                    }
                case "size":
                    builder.size = jsonReader.nextLong();
                    break;
                case "uuid":
                    // The uuid arrives Base64 encoded; flag 2 is Base64.NO_WRAP, and the decoded
                    // bytes become text using Report.CHARSET.
                    builder.uuid = new String(Base64.decode(jsonReader.nextString(), 2), Report.CHARSET);
                    break;
                case "baseAddress":
                    builder.baseAddress = jsonReader.nextLong();
                    break;
                default:
                    jsonReader.skipValue();
                    break;
            }
        }
        // Consumes the closing brace so the caller's reader continues after this object.
        jsonReader.endObject();
        return builder.build();
    }

    @Override
    public final com.applovin.exoplayer2.e.h_2[] a(Uri uri, Map map) {
        // Passes this factory itself, along with the uri and the map, to b0_2.a.
        return com.applovin.exoplayer2.e.b0_2.a(this, uri, map);
    }

    @Override // com.applovin.exoplayer2.l.h_2
    public final void accept(Object obj) {
        ((com.applovin.exoplayer2.d.g_2.a_2) obj).hI();
    }

    @Override // com.applovin.exoplayer2.e.l_2
    public final com.applovin.exoplayer2.e.h_2[] createExtractors() {
        return com.applovin.exoplayer2.e.h.c_2.a();
    }

    @Override // com.applovin.exoplayer2.g_2.a_2
    public final g_2 fromBundle(Bundle bundle) {
        return com.applovin.exoplayer2.j.c_2.e.a(bundle);
    }

    @Override // com.applovin.exoplayer2.l.p_2.b_2
    public final void invoke(Object obj, m_2 flags) {
        a_2.i0((b_2) obj, flags);
    }
}
