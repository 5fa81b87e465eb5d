/*
 * Keeps search-history entries grouped by a numeric type. It saves one or many entries, fetches
 * the latest entries of a type, looks up an entry by type and exact text, and deletes a single
 * entry or every entry of a type. Every operation swallows its exceptions, and the query methods
 * return null on failure.
 */
package com.evretra.bls.uilib.module.common.db;

import com.evretra.bls.uilib.db.DBUtils;

import java.util.Collections;
import java.util.List;

public class QueryForHistoryDao {

    private static DBUtils.Builder<QueryForHistory> getBuilder(){
        return new DBUtils.Builder<>(QueryForHistory.class);
    }

    public static void saveQueeryContent(QueryForHistory t){
        try{
            getBuilder().build().update(t);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void saveQueeryContent(List<QueryForHistory> t){
        try{
            // The whole list goes through a single update call.
            getBuilder().build().update(t);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static List<QueryForHistory> findHistoryContent(int type,int limit){
        try{
            // If the true flag selects descending order, as it does in the xUtils selector, this
            // takes the limit rows with the highest ids, and reversing them yields ascending id
            // order: ids 1 to 5 with limit 3 give 5,4,3 and then 3,4,5. If search returns null,
            // reverse throws, the exception is caught, and the method returns null.
            List<QueryForHistory> list =  getBuilder().where("type","=",type).limit(limit).orderBy("id",true).build().search();
            Collections.reverse(list);
            return list;
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static QueryForHistory findHistory(int type,String searchContent){
        try{
            // Both the type and the exact text must match; the first such row is returned, or null
            // if there is none or on error.
            return getBuilder().where("type" ,"=" ,type).and("searchContent" ,"=" ,searchContent).build().searchFirst();
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void delAllHistoryContent(int type){
        try{
            getBuilder().where("type" ,"=" ,type).build().delete();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void delHistoryContent(QueryForHistory queryForHistory){
        try{
            getBuilder().build().delete(queryForHistory);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
