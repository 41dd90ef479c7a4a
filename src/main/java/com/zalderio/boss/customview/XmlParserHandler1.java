/*
 * Builds a three-level category tree from SAX start-element events alone. Each category_1 starts a
 * new top entry, and each later category_2 or category_3 is attached to the latest entry one level
 * up, so nesting follows document order rather than end tags. A SAX parser fills the handler, and
 * getDataList is read after parsing.
 */
package com.zalderio.boss.customview;

import com.zalderio.boss.network.api.entity.Category_1Module;
import com.zalderio.boss.network.api.entity.Category_2Module;
import com.zalderio.boss.network.api.entity.Category_3Module;

import org.xml.sax.Attributes;
import org.xml.sax.helpers.DefaultHandler;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the business category tree of assets/category_data.xml: category_1 elements holding
 * category_2 elements holding category_3 elements, each with an id and a name attribute.
 */
public class XmlParserHandler1 extends DefaultHandler {

    /**
     * Holds the top-level categories in document order; getDataList returns this list itself.
     */
    private final List<Category_1Module> dataList = new ArrayList<>();
    /**
     * Holds the latest parent at each level, replaced whenever an element of that level starts.
     */
    private Category_1Module category1;
    private Category_2Module category2;

    public List<Category_1Module> getDataList() {
        return dataList;
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) {
        // Takes qName, and falls back to localName when the parser leaves qName empty.
        String name = qName == null || qName.isEmpty() ? localName : qName;
        if ("category_1".equals(name)) {
            category1 = new Category_1Module();
            // If id is missing or not a number, Integer.parseInt throws NumberFormatException,
            // which ends the parse.
            category1.setId(Integer.parseInt(attributes.getValue("id")));
            category1.setName(attributes.getValue("name"));
            category1.setCategory_2List(new ArrayList<Category_2Module>());
            dataList.add(category1);
        } else if ("category_2".equals(name)) {
            category2 = new Category_2Module();
            category2.setId(Integer.parseInt(attributes.getValue("id")));
            category2.setName(attributes.getValue("name"));
            category2.setCategory_3List(new ArrayList<Category_3Module>());
            // A category_2 that comes before any category_1 finds category1 still null here and
            // throws.
            category1.getCategory_2List().add(category2);
        } else if ("category_3".equals(name)) {
            Category_3Module category3 = new Category_3Module();
            category3.setId(Integer.parseInt(attributes.getValue("id")));
            category3.setName(attributes.getValue("name"));
            category2.getCategory_3List().add(category3);
        }
    }
}
