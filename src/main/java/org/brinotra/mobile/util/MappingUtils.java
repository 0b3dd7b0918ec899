/*
 * Translates between numeric ids and display labels used across the app: domain ids and their
 * names, two domain numbering schemes converted in each direction, class levels, degrees, tools,
 * study-abroad countries and their place IDs, plus fixed lookup maps of boards, states and
 * streams. Every method is static and keeps no state; each call builds its result afresh from
 * hard-coded switch cases or map literals, so a caller may change a returned map without affecting
 * later calls. The domain methods share one set of ten ids (3, 4, 7, 8, 9, 10, 14, 16, 17, 171):
 * getDomainString names them, getEInterestValue and getDomainValue convert them to and from a
 * second id range, and oldToNewDomainMapping renumbers them. Unknown int keys give 0 or null
 * depending on the method, and the String-keyed methods throw NullPointerException on null input
 * because Java cannot switch on a null String.
 */
package org.brinotra.mobile.util;

import android.app.Activity;

import androidx.collection.ArrayMap;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import org.brinotra.mobile.models.User;

public class MappingUtils {

    /**
     * Returns the display name for one of the ten domain ids, or null for any other id; the
     * activity is read only in the case for id 16.
     */
    public static String getDomainString(int domain, Activity activity) {

        String domainString = null;

        switch (domain) {
            case 3:
                domainString = "Engineering";
                break;
            case 4:
                domainString = "Management";
                break;
            case 7:
                domainString = "Arts";
                break;
            case 8:
                domainString = "Design";
                break;
            case 9:
                domainString = "Commerce";
                break;

            case 10:
                domainString = "Law";
                break;
            case 17:
                domainString = "Medical";
                break;

            // Id 16 has no fixed label: its name comes from the stored "domain_name" preference
            // with an empty default, so this case can return "" where unknown ids return null.
            case 16:
                PreferenceUtils preferences = PreferenceUtils.getInstance(activity);
                domainString = preferences.getString("domain_name", "");
                break;
            case 14:
                domainString = "Media & Journalism";
                break;
            case 171:
                domainString = "Study Abroad";
                break;

        }
        return domainString;
    }





    /**
     * Only ids 3 and 17 have school labels; every other id, including the other domain ids that
     * getDomainString names, yields null.
     */
    public static String getDomainStringForSchool(int domain, Activity activity) {

        String domainString = null;

        switch (domain) {
            case 3:
                domainString = "PCM";
                break;
            case 17:
                domainString = "PCB";
                break;

        }
        return domainString;
    }

    /**
     * Exact inverse of getEInterestValue over the same ten pairs, e.g. 901 gives 3 and
     * getEInterestValue(3) gives 901. Unmatched input returns 0, and getEInterestValue(0) also
     * returns 0, so a round trip of an unknown id stays 0.
     */
    public static int getDomainValue(int domain) {
        int domainValue = 0;
        switch (domain) {
            case 901:
                domainValue = 3;
                break;
            case 907:
                domainValue = 4;
                break;

            case 915:
                domainValue = 17;
                break;
            case 920:
                domainValue = 16;
                break;
            case 924:
                domainValue = 8;
                break;
            case 925:
                domainValue = 10;
                break;
            case 927:
                domainValue = 14;
                break;
            case 1001:
                domainValue = 7;
                break;
            case 1002:
                domainValue = 9;
                break;
            case 953:
                domainValue = 171;
        }

        return domainValue;
    }

    /**
     * Maps a domain id into the second range, e.g. 171 gives 953 and 7 gives 1001; ids outside the
     * ten return 0.
     */
    public static int getEInterestValue(int domain) {
        int domainValue = 0;
        switch (domain) {
            case 3:
                domainValue = 901;
                break;
            case 4:
                domainValue = 907;
                break;
            case 17:
                domainValue = 915;
                break;
            case 16:
                domainValue = 920;
                break;
            case 8:
                domainValue = 924;
                break;
            case 10:
                domainValue = 925;
                break;
            case 14:
                domainValue = 927;
                break;
            case 7:
                domainValue = 1001;
                break;
            case 9:
                domainValue = 1002;
                break;
            case 171:
                domainValue = 953;
                break;

        }
        return domainValue;
    }


    /**
     * Level ids come from two ranges: 68271 and 68272 for Class 10 and Class 9, and 959 to 963 for
     * the rest. 962 has no case and returns null like any unknown id.
     */
    public static String getLevelString(int value) {
        String valueStr = null;

        switch (value) {
            case 68271:
                valueStr = "Class 10";
                break;
            case 68272:
                valueStr = "Class 9";
                break;
            case 959:
                valueStr = "Class 11";
                break;
            case 960:
                valueStr = "Class 12";
                break;
            case 961:
                valueStr = "In Graduation";
                break;
            case 963:
                valueStr = "Graduate & Above";
                break;
        }
        return valueStr;

    }

    /**
     * Returns null for any id other than the five listed cases.
     */
    public static String getDegreeString(int toolId) {
        String toolStr = null;
        switch (toolId) {
            case 39:
                toolStr = "Engineering";
                break;
            case 112:
                toolStr = "Medicine";
                break;
            case 53:
                toolStr = "Management";
                break;
            case 68:
                toolStr = "Degree Courses";
                break;
            case 81413:
                toolStr = "Other";
                break;

        }
        return toolStr;
    }

    /**
     * Tool ids are matched exactly; null means the id has no display name here.
     */
    public static String getToolName(int toolId) {
        String toolStr = null;
        switch (toolId) {
            case 849519:
                toolStr = "Career Adviser";
                break;
            case 48298:
                toolStr = "PathFinder";
                break;
            case 48299:
                toolStr = "PrepMeter";
                break;
            case 7863465:
                toolStr = "Best Fit";
                break;
            case 48301:
                toolStr = "College Predictor";
                break;
            case 83500:
                toolStr = "Result Predictor";
                break;

        }
        return toolStr;
    }

    /**
     * A String switch compares with equals, so the TID must match exactly, with no surrounding
     * spaces; an unknown TID returns null.
     */
    public static String getCountryNameByTID(String tid) {
        switch (tid) {
            case "1030":
                return "United Kingdom";
            case "1034":
                return "Germany";
            case "1038":
                return "United States";
            case "1039":
                return "Australia";
            case "1040":
                return "Canada";
            case "1041":
                return "New Zealand";
        }

        return null;
    }

    /**
     * Inverse of getCountryNameByTID for the same six countries; the match is case-sensitive, so
     * "canada" returns null while "Canada" returns "1040".
     */
    public static String getTIDByCountryName(String countryName) {
        switch (countryName) {
            case "United Kingdom":
                return "1030";
            case "Germany":
                return "1034";
            case "United States":
                return "1038";
            case "Australia":
                return "1039";
            case "Canada":
                return "1040";
            case "New Zealand":
                return "1041";
        }

        return null;
    }


    /**
     * Groups the level ids of getLevelString: 959 and 960 (Class 11 and 12) give "UG", 961 and 963
     * give "PG"; the class ids 68271 and 68272 and any other id give null.
     */
    public static String educationLevelIdentifier(int edcuationId) {
        String eduIdentified = null;
        switch (edcuationId) {
            case 959:
            case 960:
                eduIdentified = "UG";
                break;
            case 961:
            case 963:
                eduIdentified = "PG";
                break;
        }
        return eduIdentified;
    }

    /**
     * Keyed by the same six TIDs as getCountryNameByTID, so a TID accepted there also yields a
     * place ID here; anything else returns null.
     */
    public static String getPlaceIdByTID(String tid) {

        switch (tid) {
            case "1030":
                return "ChIJqZHHQhE7WgIReiWIMkOg-MQ";
            case "1034":
                return "ChIJa76xwh5ymkcRW-WRjmtd6HU";
            case "1038":
                return "ChIJCzYy5IS16lQRQrfeQ5K5Oxw";
            case "1039":
                return "ChIJ38WHZwf9KysRUhNblaFnglM";
            case "1040":
                return "ChIJ2WrMN9MDDUsRpY9Doiq3aJk";
            case "1041":
                return "ChIJh5Z3Fw4gLG0RM0dqdeIY1rE";
        }

        return null;
    }


    /**
     * ArrayMap keeps keys sorted by hash code, which for an Integer is its value, so iteration
     * runs in ascending id order rather than insertion order: 1434 Chhattisgarh comes first and
     * 111182 Telangana last.
     */
    public static ArrayMap<Integer, String> getBoardsName() {
        ArrayMap<Integer, String> boardsMap = new ArrayMap<>();
        boardsMap.put(1435, "Andhra Pradesh");
        boardsMap.put(1436, "Assam");
        boardsMap.put(1437, "Bihar");
        boardsMap.put(1438, "CBSE");
        boardsMap.put(1439, "Goa");
        boardsMap.put(1440, "Gujarat");
        boardsMap.put(1441, "Haryana");
        boardsMap.put(1442, "Himachal Pradesh");
        boardsMap.put(1443, "Uttarakhand");
        boardsMap.put(1444, "CISCE");
        boardsMap.put(1445, "Jharkhand");
        boardsMap.put(1446, "Jammu & Kashmir");
        boardsMap.put(1447, "Karnataka");
        boardsMap.put(1448, "HSE- Kerala");
        boardsMap.put(1449, "Maharashtra");
        boardsMap.put(1450, "Manipur");
        boardsMap.put(1451, "Meghalaya");
        boardsMap.put(1452, "Mizoram");
        boardsMap.put(1453, "Madhya Pradesh");
        boardsMap.put(1454, "Nagaland");
        boardsMap.put(1455, "National Open School");
        boardsMap.put(111182, "Telangana");
        boardsMap.put(1456, "Orissa");
        boardsMap.put(1457, "Others");
        boardsMap.put(1458, "Punjab");
        boardsMap.put(1459, "Rajasthan");
        boardsMap.put(1460, "Tamilnadu");
        boardsMap.put(1464, "West Bengal");
        boardsMap.put(1461, "Tripura");
        boardsMap.put(1434, "Chhattisgarh");
        boardsMap.put(1463, "VHSE–Kerala");
        boardsMap.put(1462, "Uttar Pradesh");
        return boardsMap;

    }

    /**
     * Also an ArrayMap, so entries iterate by ascending id from 1524 to 1558, then 71661
     * Telangana. State ids differ from the board ids above even for the same name, e.g. Assam is
     * 1527 here and 1436 as a board.
     */
    public static ArrayMap<Integer, String> getStateList() {
        ArrayMap<Integer, String> stateMap = new ArrayMap<>();
        stateMap.put(1524, "Andaman & Nicobar Islands");
        stateMap.put(1525, "Andhra Pradesh");
        stateMap.put(1526, "Arunachal Pradesh");
        stateMap.put(1527, "Assam");
        stateMap.put(1528, "Bihar");
        stateMap.put(1529, "Chandigarh");
        stateMap.put(1530, "Chhattisgarh");
        stateMap.put(1531, "Dadra & Nagar Haveli");
        stateMap.put(1532, "Daman & Diu");
        stateMap.put(1533, "Delhi");
        stateMap.put(1534, "Goa");
        stateMap.put(1535, "Gujarat");
        stateMap.put(1536, "Haryana");
        stateMap.put(1537, "Himachal Pradesh");
        stateMap.put(1538, "Jammu & Kashmir");
        stateMap.put(1539, "Jharkhand");
        stateMap.put(1540, "Karnataka");
        stateMap.put(1541, "Kerala");
        stateMap.put(1542, "Lakshadweep");
        stateMap.put(1543, "Madhya Pradesh");
        stateMap.put(1544, "Maharashtra");
        stateMap.put(1545, "Manipur");
        stateMap.put(1546, "Meghalaya");
        stateMap.put(1547, "Mizoram");
        stateMap.put(1548, "Nagaland");
        stateMap.put(1549, "Odisha");
        stateMap.put(1550, "Puducherry");
        stateMap.put(1551, "Punjab");
        stateMap.put(1552, "Rajasthan");
        stateMap.put(1553, "Sikkim");
        stateMap.put(1554, "Tamil Nadu");
        stateMap.put(1555, "Tripura");
        stateMap.put(1556, "Uttar Pradesh");
        stateMap.put(1557, "Uttarakhand");
        stateMap.put(1558, "West Bengal");
        stateMap.put(71661, "Telangana");
        return stateMap;

    }

    /**
     * Keyed by place ID with the state name as value, the reverse orientation of the two id maps
     * above. LinkedHashMap keeps insertion order, which is alphabetical by name, so Telangana sits
     * between Tamil Nadu and Tripura. Names here use "and" where getStateList uses "&", so a name
     * from one map does not always equal the name from the other.
     */
    public static LinkedHashMap<String, String> getStateListPlaceID() {

        LinkedHashMap<String, String> placeIds = new LinkedHashMap<>();
        placeIds.put("ChIJIdzvCQC9iDARD_MlNcsot08", "Andaman and Nicobar Islands");
        placeIds.put("ChIJf9STrvhGNToRg82tlb670TM", "Andhra Pradesh");
        placeIds.put("ChIJJ3IcakZDQDcR8pKaL1VutXY", "Arunachal Pradesh");
        placeIds.put("ChIJYy0xTMkWRTcR-xlnc7tzGtE", "Assam");
        placeIds.put("ChIJA2m78ERY7TkRJeO6G-0_rVc", "Bihar");
        placeIds.put("ChIJa8lu5gvtDzkR_hlzUvln_6U", "Chandigarh");
        placeIds.put("ChIJrYt6xhYfJjoRlZ0X-xL0I1w", "Chhattisgarh");
        placeIds.put("ChIJ1T5MSm3L4DsRUBje1IYcGCU", "Dadra and Nagar Haveli");
        placeIds.put("ChIJoQA7ipDa4DsRQnK0uUpAqAA", "Daman and Diu");
        placeIds.put("ChIJL_P_CXMEDTkRw0ZdG-0GVvw", "Delhi");
        placeIds.put("ChIJQbc2YxC6vzsRkkDzYv-H-Oo", "Goa");
        placeIds.put("ChIJlfcOXx8FWTkRLlJU7YfYG4Y", "Gujarat");
        placeIds.put("ChIJC0BwhguwDTkRQ8GmqrSqLnM", "Haryana");
        placeIds.put("ChIJ9wH5Z8NTBDkRJXdLVsUE_nw", "Himachal Pradesh");
        placeIds.put("ChIJnaj_mSQJ4TgR8eeXRm16VgY", "Jammu and Kashmir");
        placeIds.put("ChIJVwhI34YjizkRBJDi7gm4xWI", "Jharkhand");
        placeIds.put("ChIJj0i_N0xaozsR1Xx10YzS8UE", "Karnataka");
        placeIds.put("ChIJW_Wc1P8SCDsRmXw47fuQvWQ", "Kerala");
        placeIds.put("ChIJPZfkymXNnzsRqukshBZ0vRc", "Lakshadweep");
        placeIds.put("ChIJBepa04FzZjkRHhxwTg1rEOA", "Madhya Pradesh");
        placeIds.put("ChIJ-dacnB7EzzsRtk_gS5IiLxs", "Maharashtra");
        placeIds.put("ChIJ25Bj8VsmSTcRrymo4BppwYw", "Manipur");
        placeIds.put("ChIJfyC9NI9-UDcRbm1JfxH2Xg8", "Meghalaya");
        placeIds.put("ChIJ9zY_n9ELTTcRdOTVo5Im9rE", "Mizoram");
        placeIds.put("ChIJMT3GNAkhRjcR_T7MiTrzLR8", "Nagaland");
        placeIds.put("ChIJ_Tuv6exqIjoRH6jOqcolNhM", "Odisha");
        placeIds.put("ChIJz89JjqthUzoRTrDw0ibTa8w", "Puducherry");
        placeIds.put("ChIJVXOeVqpkGTkRYYijAzEmvY8", "Punjab");
        placeIds.put("ChIJNw7j9_o-ajkR5YjABkWbK7U", "Rajasthan");
        placeIds.put("ChIJ--oFWGql5jkRBFqbw1e4xKQ", "Sikkim");
        placeIds.put("ChIJM5YYsYLFADsR8GEzRsx1lFU", "Tamil Nadu");
        placeIds.put("ChIJQ-0plNtQMzoRWUBZQad772M", "Telangana");
        placeIds.put("ChIJhaLB9ma1UzcRdP8_Red63RQ", "Tripura");
        placeIds.put("ChIJ0wlKe59OmTkRnSQXNm1HpfY", "Uttar Pradesh");
        placeIds.put("ChIJCZwnAsLcCTkRBcCcaGM7xAc", "Uttarakhand");
        placeIds.put("ChIJh-iXE_8W-jkRCqLnwz06VHE", "West Bengal");
        return placeIds;
    }

    /**
     * HashMap gives no guaranteed iteration order, so a caller that needs the three streams in a
     * stable order must sort them.
     */
    public static HashMap<Integer, String> getStream() {
        HashMap<Integer, String> mapStreams = new HashMap<>();
        mapStreams.put(57646, "Science");
        mapStreams.put(57636, "Humanities");
        mapStreams.put(57641, "Commerce");
        return mapStreams;
    }

    /**
     * Returns true as soon as one location has a country TID that StringUtils.isTextValid accepts;
     * an empty list returns false at once, and a null list throws NullPointerException on size().
     */
    public static boolean isListContainTid(List<User.Location> list) {
        if (list.size() == 0) {
            return false;
        }
        for (User.Location location : list) {
            if (StringUtils.isTextValid(location.getCountryTid())) {
                return true;
            }
        }
        return false;
    }



    // maps an old domain id to its new domain id, 0 if unknown
    public static int oldToNewDomainMapping(int oldDomain) {
        // Example: old id 3 becomes 1, 16 becomes 17 and 17 becomes 3, so only 7 and 9 keep their
        // value and applying the mapping to an already new id gives a different result.
        int newDomain=0;
        switch(oldDomain){
            case 7:
                newDomain=7;
                break;
            case 4:
                newDomain=2;
                break;
            case 3:
                newDomain=1;
                break;
            case 9:
                newDomain=9;
                break;
            case 14:
                newDomain=6;
                break;
            case 8:
                newDomain=5;
                break;
            case 10:
                newDomain=4;
                break;
            case 171:
                newDomain=16;
                break;
            case 16:
                newDomain=17;
                break;
            case 17:
                newDomain=3;
                break;
        }
        return newDomain;

    }




}
