/*
 * Holds a fixed JSON text that describes two groups of chat expression images, kept in one static
 * string for code that parses it into group and detail records. The top level is a JSON array with
 * two group objects. Each group object nests its images in an "ExpressionDetails" array, and each
 * detail's "ExpressionGroupID" equals the "ID" of the group that encloses it. Nothing here parses,
 * caches or checks the text, so any change to key names or structure must stay in step with
 * whatever code reads it.
 */
package com.evretra.bls.uilib.widget.expression;

/**
 * Holds data only: one static field and no methods, so readers reach the text directly through the
 * class rather than through an instance. Because the field is public, static and not final, any
 * code can assign a new string to it. Every reader after that assignment gets the new text, not
 * the one written here.
 */
public class Constant {
    /**
     * Group "ID" 2 has "GroupSort" 1, "isDefault" 1 and 78 PNG details. Each of its details
     * carries a bracketed "Tag" such as "[/wx]" and has "ExpressionSort" 1 through 78 in order.
     * Sorts 1 to 31 are 30 by 30, and sorts 32 to 78 are 64 by 64. Detail IDs jump from 31 to 425
     * at sort 32, so order images by "ExpressionSort", not "ID". Image file numbers do not always
     * match sort: sort 33 points at 34.png. Group "ID" 3 has "GroupSort" 2, "isDefault" 0 and 10
     * GIF details at 100 by 100, with null "ExpressionName" and "Tag". Key lookups must match
     * exact case, since "isDefault" is lower-case.
     */
    public static String str = "[\n" +
            "  {\n" +
            "    \"ID\": 2,\n" +
            "    \"ExpressionGroupName\": \"小汇\",\n" +
            "    \"Tag\": \"小汇表情的介绍\",\n" +
            "    \"AddDate\": \"2015-12-08T12:03:15\",\n" +
            "    \"ExpressionDetails\": [\n" +
            "      {\n" +
            "        \"ID\": 1,\n" +
            "        \"ExpressionName\": \"微笑\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/01.png\",\n" +
            "        \"Tag\": \"[/wx]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 1,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 2,\n" +
            "        \"ExpressionName\": \"憨笑\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/02.png\",\n" +
            "        \"Tag\": \"[/hx]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 2,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 3,\n" +
            "        \"ExpressionName\": \"色\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/03.png\",\n" +
            "        \"Tag\": \"[/se]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 3,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 4,\n" +
            "        \"ExpressionName\": \"发呆\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/04.png\",\n" +
            "        \"Tag\": \"[/fd]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 4,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 5,\n" +
            "        \"ExpressionName\": \"老板\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/05.png\",\n" +
            "        \"Tag\": \"[/lb]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 5,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 6,\n" +
            "        \"ExpressionName\": \"流泪\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/06.png\",\n" +
            "        \"Tag\": \"[/ll]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 6,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 7,\n" +
            "        \"ExpressionName\": \"害羞\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/07.png\",\n" +
            "        \"Tag\": \"[/hxi]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 7,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 8,\n" +
            "        \"ExpressionName\": \"闭嘴\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/08.png\",\n" +
            "        \"Tag\": \"[/bz]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 8,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 9,\n" +
            "        \"ExpressionName\": \"睡\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/09.png\",\n" +
            "        \"Tag\": \"[/sh]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 9,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 10,\n" +
            "        \"ExpressionName\": \"大哭\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/10.png\",\n" +
            "        \"Tag\": \"[/dk]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 10,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 11,\n" +
            "        \"ExpressionName\": \"尴尬\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/11.png\",\n" +
            "        \"Tag\": \"[/gg]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 11,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 12,\n" +
            "        \"ExpressionName\": \"发怒\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/12.png\",\n" +
            "        \"Tag\": \"[/fn]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 12,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 13,\n" +
            "        \"ExpressionName\": \"调皮\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/13.png\",\n" +
            "        \"Tag\": \"[/tp]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 13,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 14,\n" +
            "        \"ExpressionName\": \"大笑\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/14.png\",\n" +
            "        \"Tag\": \"[/dx]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 14,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 15,\n" +
            "        \"ExpressionName\": \"惊讶\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/15.png\",\n" +
            "        \"Tag\": \"[/jy]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 15,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 16,\n" +
            "        \"ExpressionName\": \"流汗\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/16.png\",\n" +
            "        \"Tag\": \"[/lh]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 16,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 17,\n" +
            "        \"ExpressionName\": \"广播\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/17.png\",\n" +
            "        \"Tag\": \"[/gb]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 17,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 18,\n" +
            "        \"ExpressionName\": \"阴笑\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/18.png\",\n" +
            "        \"Tag\": \"[/yx]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 18,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 19,\n" +
            "        \"ExpressionName\": \"你强\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/19.png\",\n" +
            "        \"Tag\": \"[/nq]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 19,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 20,\n" +
            "        \"ExpressionName\": \"怒吼\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/20.png\",\n" +
            "        \"Tag\": \"[/nh]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 20,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 21,\n" +
            "        \"ExpressionName\": \"惊愕\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/21.png\",\n" +
            "        \"Tag\": \"[/je]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 21,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 22,\n" +
            "        \"ExpressionName\": \"疑问\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/22.png\",\n" +
            "        \"Tag\": \"[/yw]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 22,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 23,\n" +
            "        \"ExpressionName\": \"OK\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/23.png\",\n" +
            "        \"Tag\": \"[/ok]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 23,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 24,\n" +
            "        \"ExpressionName\": \"赞\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/24.png\",\n" +
            "        \"Tag\": \"[/za]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 24,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 25,\n" +
            "        \"ExpressionName\": \"鼓掌\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/25.png\",\n" +
            "        \"Tag\": \"[/gz]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 25,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 26,\n" +
            "        \"ExpressionName\": \"握手\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/26.png\",\n" +
            "        \"Tag\": \"[/ws]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 26,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 27,\n" +
            "        \"ExpressionName\": \"偷笑\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/27.png\",\n" +
            "        \"Tag\": \"[/tx]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 27,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 28,\n" +
            "        \"ExpressionName\": \"无聊\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/28.png\",\n" +
            "        \"Tag\": \"[/wl]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 28,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 29,\n" +
            "        \"ExpressionName\": \"加油\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/29.png\",\n" +
            "        \"Tag\": \"[/jyou]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 29,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 30,\n" +
            "        \"ExpressionName\": \"快哭了\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/30.png\",\n" +
            "        \"Tag\": \"[/kkl]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 30,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 31,\n" +
            "        \"ExpressionName\": \"吐\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/31.png\",\n" +
            "        \"Tag\": \"[/tu]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 31,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 30,\n" +
            "        \"Height\": 30,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 425,\n" +
            "        \"ExpressionName\": \"晕\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/32.png\",\n" +
            "        \"Tag\": \"[/yun]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 32,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 432,\n" +
            "        \"ExpressionName\": \"胜利\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/34.png\",\n" +
            "        \"Tag\": \"[/sl]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 33,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 433,\n" +
            "        \"ExpressionName\": \"摸摸\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/33.png\",\n" +
            "        \"Tag\": \"[/mm]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 34,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 434,\n" +
            "        \"ExpressionName\": \"飞吻\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/35.png\",\n" +
            "        \"Tag\": \"[/fw]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 35,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 435,\n" +
            "        \"ExpressionName\": \"跳舞\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/36.png\",\n" +
            "        \"Tag\": \"[/tw]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 36,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 436,\n" +
            "        \"ExpressionName\": \"傻笑\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/37.png\",\n" +
            "        \"Tag\": \"[/sx]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 37,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 437,\n" +
            "        \"ExpressionName\": \"鄙视\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/38.png\",\n" +
            "        \"Tag\": \"[/bs]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 38,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 440,\n" +
            "        \"ExpressionName\": \"嘘\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/39.png\",\n" +
            "        \"Tag\": \"[/xu]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 39,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 441,\n" +
            "        \"ExpressionName\": \"衰\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/40.png\",\n" +
            "        \"Tag\": \"[/shuai]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 40,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 442,\n" +
            "        \"ExpressionName\": \"思考\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/41.png\",\n" +
            "        \"Tag\": \"[/sk]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 41,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 443,\n" +
            "        \"ExpressionName\": \"亲亲\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/42.png\",\n" +
            "        \"Tag\": \"[/qq]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 42,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 444,\n" +
            "        \"ExpressionName\": \"无奈\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/43.png\",\n" +
            "        \"Tag\": \"[/wn]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 43,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 445,\n" +
            "        \"ExpressionName\": \"感冒\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/44.png\",\n" +
            "        \"Tag\": \"[/gm]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 44,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 446,\n" +
            "        \"ExpressionName\": \"对不起\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/45.png\",\n" +
            "        \"Tag\": \"[/sorry]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 45,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 447,\n" +
            "        \"ExpressionName\": \"再见\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/46.png\",\n" +
            "        \"Tag\": \"[/zj]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 46,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 448,\n" +
            "        \"ExpressionName\": \"投降\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/47.png\",\n" +
            "        \"Tag\": \"[/txi]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 47,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 449,\n" +
            "        \"ExpressionName\": \"哼\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/48.png\",\n" +
            "        \"Tag\": \"[/heng]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 48,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 450,\n" +
            "        \"ExpressionName\": \"欠扁\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/49.png\",\n" +
            "        \"Tag\": \"[/qb]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 49,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 451,\n" +
            "        \"ExpressionName\": \"恭喜\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/50.png\",\n" +
            "        \"Tag\": \"[/gx]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 50,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 452,\n" +
            "        \"ExpressionName\": \"可怜\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/51.png\",\n" +
            "        \"Tag\": \"[/kl]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 51,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 453,\n" +
            "        \"ExpressionName\": \"舒服\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/52.png\",\n" +
            "        \"Tag\": \"[/sf]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 52,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 454,\n" +
            "        \"ExpressionName\": \"爱意\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/53.png\",\n" +
            "        \"Tag\": \"[/ay]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 53,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 455,\n" +
            "        \"ExpressionName\": \"单挑\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/54.png\",\n" +
            "        \"Tag\": \"[/dt]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 54,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 456,\n" +
            "        \"ExpressionName\": \"财迷\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/55.png\",\n" +
            "        \"Tag\": \"[/cm]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 55,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 457,\n" +
            "        \"ExpressionName\": \"迷惑\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/56.png\",\n" +
            "        \"Tag\": \"[/mh]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 56,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 458,\n" +
            "        \"ExpressionName\": \"委屈\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/57.png\",\n" +
            "        \"Tag\": \"[/wq]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 57,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 459,\n" +
            "        \"ExpressionName\": \"灵感\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/58.png\",\n" +
            "        \"Tag\": \"[/lg]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 58,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 460,\n" +
            "        \"ExpressionName\": \"天使\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/59.png\",\n" +
            "        \"Tag\": \"[/ts]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 59,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 461,\n" +
            "        \"ExpressionName\": \"鬼脸\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/60.png\",\n" +
            "        \"Tag\": \"[/gl]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 60,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 462,\n" +
            "        \"ExpressionName\": \"凄凉\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/61.png\",\n" +
            "        \"Tag\": \"[/ql]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 61,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 463,\n" +
            "        \"ExpressionName\": \"郁闷\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/62.png\",\n" +
            "        \"Tag\": \"[/ym]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 62,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 464,\n" +
            "        \"ExpressionName\": \"发烧\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/63.png\",\n" +
            "        \"Tag\": \"[/fs]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 63,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 465,\n" +
            "        \"ExpressionName\": \"邪恶\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/64.png\",\n" +
            "        \"Tag\": \"[/xe]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 64,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 466,\n" +
            "        \"ExpressionName\": \"算账\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/65.png\",\n" +
            "        \"Tag\": \"[/sz]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 65,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 469,\n" +
            "        \"ExpressionName\": \"色情狂\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/66.png\",\n" +
            "        \"Tag\": \"[/sqk]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 66,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 470,\n" +
            "        \"ExpressionName\": \"忍者\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/67.png\",\n" +
            "        \"Tag\": \"[/rz]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 67,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 471,\n" +
            "        \"ExpressionName\": \"炸弹\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/68.png\",\n" +
            "        \"Tag\": \"[/zd]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 68,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 472,\n" +
            "        \"ExpressionName\": \"邮件\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/69.png\",\n" +
            "        \"Tag\": \"[/yj]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 69,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 473,\n" +
            "        \"ExpressionName\": \"电话\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/70.png\",\n" +
            "        \"Tag\": \"[/dh]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 70,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 474,\n" +
            "        \"ExpressionName\": \"礼物\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/71.png\",\n" +
            "        \"Tag\": \"[/lw]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 71,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 475,\n" +
            "        \"ExpressionName\": \"爱心\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/72.png\",\n" +
            "        \"Tag\": \"[/ax]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 72,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 476,\n" +
            "        \"ExpressionName\": \"心碎\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/73.png\",\n" +
            "        \"Tag\": \"[/xs]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 73,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 477,\n" +
            "        \"ExpressionName\": \"嘴唇\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/74.png\",\n" +
            "        \"Tag\": \"[/zc]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 74,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 478,\n" +
            "        \"ExpressionName\": \"鲜花\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/75.png\",\n" +
            "        \"Tag\": \"[/xh]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 75,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 479,\n" +
            "        \"ExpressionName\": \"残花\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/76.png\",\n" +
            "        \"Tag\": \"[/ch]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 76,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 480,\n" +
            "        \"ExpressionName\": \"出差\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/77.png\",\n" +
            "        \"Tag\": \"[/cc]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 77,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 487,\n" +
            "        \"ExpressionName\": \"干杯\",\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/qq/78.png\",\n" +
            "        \"Tag\": \"[/gbi]\",\n" +
            "        \"ExpressionGroupID\": 2,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 78,\n" +
            "        \"ExpressionType\": 2,\n" +
            "        \"Width\": 64,\n" +
            "        \"Height\": 64,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      }\n" +
            "    ],\n" +
            "    \"FaceUrl\": \"https://media.example/ChatText/dialogs/face/hxqq.png\",\n" +
            "    \"GroupSort\": 1,\n" +
            "    \"PackageSize\": 588,\n" +
            "    \"isDefault\": 1,\n" +
            "    \"UserId\": 27290094,\n" +
            "    \"FaceSmallUrl\": null,\n" +
            "    \"GroupType\": 1\n" +
            "  },\n" +
            "  {\n" +
            "    \"ID\": 3,\n" +
            "    \"ExpressionGroupName\": \"小羿\",\n" +
            "    \"Tag\": \"小羿表情的介绍\",\n" +
            "    \"AddDate\": \"2015-12-08T12:03:22\",\n" +
            "    \"ExpressionDetails\": [\n" +
            "      {\n" +
            "        \"ID\": 131,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/01.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 1,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 132,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/02.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 2,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 133,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/03.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 3,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 134,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/04.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 4,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 135,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/05.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 5,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 136,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/06.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 6,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 137,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/07.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 7,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 138,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/08.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 8,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 139,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/09.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 9,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      },\n" +
            "      {\n" +
            "        \"ID\": 140,\n" +
            "        \"ExpressionName\": null,\n" +
            "        \"ExpressionUrl\": \"https://media.example/ChatText/dialogs/xiaoyi/10.gif\",\n" +
            "        \"Tag\": null,\n" +
            "        \"ExpressionGroupID\": 3,\n" +
            "        \"ExpressionGroup\": null,\n" +
            "        \"ExpressionSort\": 10,\n" +
            "        \"ExpressionType\": 1,\n" +
            "        \"Width\": 100,\n" +
            "        \"Height\": 100,\n" +
            "        \"IsEnabled\": 0,\n" +
            "        \"ExpressionSmallUrl\": null\n" +
            "      }\n" +
            "    ],\n" +
            "    \"FaceUrl\": \"https://media.example/ChatText/dialogs/face/xiaoyi.png\",\n" +
            "    \"GroupSort\": 2,\n" +
            "    \"PackageSize\": 223,\n" +
            "    \"isDefault\": 0,\n" +
            "    \"UserId\": 27290094,\n" +
            "    \"FaceSmallUrl\": null,\n" +
            "    \"GroupType\": 1\n" +
            "  }\n" +
            "]";
}
