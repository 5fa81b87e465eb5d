/*
 * A SAX handler that turns each Emoticon element into one Emoticon object. It reads the element's
 * ID, its base and per-language tag attributes, and its File attribute. The list is created again
 * at startDocument, filled as each element closes, and read through getEmotions once parsing is
 * done.
 */
package com.evretra.bls.uilib.widget.expression.util;

import com.evretra.bls.uilib.widget.expression.entity.Emoticon;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

class SaxHelper extends DefaultHandler {
    private List<Emoticon> emotions;

    private Emoticon emoticon;

    @Override
    public void startDocument() throws SAXException {
        super.startDocument();
        // A new list per document, so getEmotions returns null until a parse has started.
        emotions = new ArrayList<>();
    }

    @Override
    public void startElement(String uri, String localName,
                             String qName, Attributes attributes) throws SAXException {
        // Compares localName, which is filled only by a namespace-aware parser, and the comparison
        // is case-sensitive. An attribute absent from the element gives null for that field.
        if (localName.equals("Emoticon")) {

            emoticon = new Emoticon();

            emoticon.setID(attributes.getValue("ID"));
            emoticon.setTag(attributes.getValue("tag"));

            emoticon.setEn_tag(attributes.getValue("en_tag"));
            emoticon.setAr_tag(attributes.getValue("ar_tag"));
            emoticon.setVi_tag(attributes.getValue("vi_tag"));
            emoticon.setTh_tag(attributes.getValue("th_tag"));

            emoticon.setMs_tag(attributes.getValue("ms_tag"));
            emoticon.setIn_tag(attributes.getValue("in_tag"));
            emoticon.setEs_tag(attributes.getValue("es_tag"));
            emoticon.setJa_tag(attributes.getValue("ja_tag"));

            emoticon.setPt_tag(attributes.getValue("pt_tag"));
            emoticon.setIt_tag(attributes.getValue("it_tag"));
            emoticon.setKo_tag(attributes.getValue("ko_tag"));
            emoticon.setFr_tag(attributes.getValue("fr_tag"));

            emoticon.setRu_tag(attributes.getValue("ru_tag"));
            emoticon.setTr_tag(attributes.getValue("tr_tag"));
            emoticon.setZh_hant_tag(attributes.getValue("zh_hant_tag"));

            emoticon.setFile(attributes.getValue("File"));
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName)
            throws SAXException {
        // The object is added only when its element closes, then cleared so the next Emoticon
        // starts fresh.
        if (localName.equals("Emoticon")) {
            emotions.add(emoticon);
            emoticon = null;
        }
    }

    public List<Emoticon> getEmotions() {
        return emotions;
    }
}
