/*
 * Holds photo album groups, each a TypeBean category plus its ListBean pictures, and flattens them
 * for display. getAlbumList builds one flat picture list and stamps each picture with its category
 * name and position. getAlbumTitleList builds the category tabs and records in firstIndex where
 * each category starts in that flat list. Both drop null pictures and pictures with id 0, and that
 * shared filtering keeps the offsets lined up. Both fall back to the first group when filtering
 * leaves nothing.
 */
package cn.lanmevio.module_fast.bean;

import java.util.ArrayList;
import java.util.List;

public class NewHouseAlbumBean {

    /**
     * type : {"val":"1","name":"项目效果图"}
     * list : [{"id":5689, "name":"","type":1}]
     */

    public TypeBean type;
    public List<ListBean> list;

    public static class TypeBean {
        /**
         * val : 1
         * name : 项目效果图
         */

        public int val;
        public String name;

        /**
         * 我自己赋值属性
         */
        public int firstIndex = 0;
        public String titleName;

    }

    public static class ListBean {
        /**
         * id : 5689
         * type : 1
         */

        public int id;
        public String url;
        public int type;

        /**
         * 我自己赋值属性
         */
        public String name;
        public int currentNum;
        public int allNum;
    }


    /**
     * 获取相册列表
     */
    public static List<ListBean> getAlbumList(List<NewHouseAlbumBean> data) {
        // Null input gives null; an empty input list gives an empty list.
        if (data == null) {
            return null;
        }

        List<ListBean> list = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            NewHouseAlbumBean item = data.get(i);
            if (item == null) {
                continue;
            }
            TypeBean type = data.get(i).type;
            if (type == null) {
                continue;
            }
            List<ListBean> typeChild = item.list;
            if (typeChild == null || typeChild.size() == 0) {
                continue;
            }
            String typeName = type.name;
            int number = typeChild.size();

            for (int j = 0; j < typeChild.size(); j++) {
                ListBean bean = typeChild.get(j);
                if (bean == null) {
                    continue;
                }
                if (bean.id == 0) {//0是默认的图片，不需要，要过滤
                    continue;
                }
                // These writes change the caller's ListBean objects in place, so the input data
                // carries the labels afterwards.
                bean.name = typeName;
                // currentNum and allNum come from the group's raw list, so skipped pictures still
                // count: for pictures with ids 0, 7 and 9, picture 7 gets 2 of 3 and picture 9
                // gets 3 of 3.
                bean.currentNum = j + 1;
                bean.allNum = number;
                list.add(bean);
            }
        }

        //数据过滤后为空了
        if (list.size() <= 0 && data.size() > 0) {
            // When nothing survived, the first group's first picture is used even if its id is 0,
            // labelled 1 of 1, so the gallery is not empty.
            NewHouseAlbumBean defaultEntity = data.get(0);
            TypeBean defaultTypeEntity = defaultEntity.type;
            if (defaultTypeEntity == null) {
                return list;
            }
            String typeName = defaultTypeEntity.name;
            List<ListBean> typeChild = defaultEntity.list;
            if (typeChild == null || typeChild.size() <= 0) {
                return list;
            }
            ListBean bean = typeChild.get(0);
            if (bean == null) {
                return list;
            }
            bean.name = typeName;
            bean.currentNum = 1;
            bean.allNum = 1;
            list.add(bean);
        }
        return list;
    }

    /**
     * 获取相册分类标题列表
     */
    public static List<TypeBean> getAlbumTitleList(List<NewHouseAlbumBean> data) {
        // Builds the category tabs. Null input gives null. firstIndex is the running count of the
        // pictures of earlier categories that the album list keeps, e.g. sizes 3 and 5 give firstIndex 0 and 3.
        if (data == null) {
            return null;
        }

        List<TypeBean> list = new ArrayList<>();

        int total = 0;

        for (int i = 0; i < data.size(); i++) {
            NewHouseAlbumBean item = data.get(i);
            if (item == null) {
                continue;
            }
            TypeBean typeEntity = data.get(i).type;
            if (typeEntity == null) {
                continue;
            }
            List<ListBean> typeChild = item.list;
            // A group whose only picture has id 0 is left out of the tabs; a group with several
            // pictures stays, and its title count includes its id-0 pictures.
            if (typeChild == null || typeChild.size() == 0 || (typeChild.size() == 1 && typeChild.get(0) != null && typeChild.get(0).id == 0)) {//0是默认的图片，不需要，要过滤
                continue;
            }
            String typeName = typeEntity.name;
            int number = typeChild.size();
            int kept = 0;
            for (ListBean bean : typeChild) {
                if (bean != null && bean.id != 0) {
                    kept++;
                }
            }

            // titleName shows the raw size while firstIndex advances by the kept count: a group
            // named A with picture ids 0, 4 and 5 gets titleName "A(3)" and moves the next
            // firstIndex on by 2.
            typeEntity.titleName = typeName + "(" + number + ")";
            typeEntity.firstIndex = total;
            total += kept;

            list.add(typeEntity);
        }

        //数据过滤后为空了
        if (list.size() <= 0 && data.size() > 0) {
            NewHouseAlbumBean defaultEntity = data.get(0);
            if (defaultEntity == null) {
                return list;
            }
            TypeBean typeEntity = defaultEntity.type;
            if (typeEntity == null) {
                return list;
            }
            List<ListBean> typeChild = defaultEntity.list;
            if (typeChild == null || typeChild.size() <= 0) {
                return list;
            }
            // This fallback matches the one in getAlbumList: the first group becomes the only tab,
            // and firstIndex is 0 because total only grows when a tab is added.
            typeEntity.titleName = typeEntity.name + "(" + typeChild.size() + ")";
            typeEntity.firstIndex = total;
            list.add(typeEntity);
        }

        return list;
    }



}
