/*
 * Holds the filter choices for an odds query: a list of leagues, each with a name, id and count,
 * and a list of companies, each with three lists of odds strings, a name and an id. The nested
 * League and Company objects get all their values once through their constructors and expose them
 * only through getters. The outer class declares no constructor arguments or setters, so its two
 * lists stay null until some code writes the fields directly. Every class is Serializable, so a
 * whole query condition and its nested objects can go through Java serialization together.
 */
package com.pribetor.ouhe.models;

import java.io.Serializable;
import java.util.List;

public class OddsQueryConditionModel implements Serializable {
    private List<League> leagues;
    /**
     * Read through getCompants; the getter takes the field's spelling as it stands.
     */
    private List<Company> compants;

    public List<League> getLeagues() {
        return leagues;
    }

    public List<Company> getCompants() {
        return compants;
    }

    public static class League implements Serializable {
        private String leagueName;
        private Long leagueId;
        /**
         * Stored as a primitive int, so it is never null and reads 0 if the constructor is given
         * 0.
         */
        private int count;
        public League(String leagueName,
                      Long leagueId,
                      int count){
            this.leagueName = leagueName;
            this.count = count;
            this.leagueId = leagueId;
        }

        public String getLeagueName() {
            return leagueName;
        }

        public Long getLeagueId() {
            return leagueId;
        }

        public int getCount() {
            return count;
        }
    }

    public static class Company implements Serializable {
        private List<String> sOddsList;
        private List<String> fOddsList;
        private List<String> pOddsList;
        private String cname;
        private Long cid;

        /**
         * The three lists are kept as the same references the caller passed, with no copy and no
         * null check, so later changes to those lists show through the getters.
         */
        public Company(List<String> sOddsList,
                       List<String> fOddsList,
                       List<String> pOddsList,
                       String cname,
                       Long cid){
            this.sOddsList = sOddsList;
            this.fOddsList = fOddsList;
            this.pOddsList = pOddsList;
            this.cname = cname;
            this.cid = cid;
        }

        public List<String> getsOddsList() {
            return sOddsList;
        }

        public List<String> getfOddsList() {
            return fOddsList;
        }

        public List<String> getpOddsList() {
            return pOddsList;
        }

        public String getCname() {
            return cname;
        }

        public Long getCid() {
            return cid;
        }

        /**
         * Prints every field; lists print through their own toString, and a null list prints as
         * null.
         */
        @Override
        public String toString() {
            return "Company{" +
                    "sOddsList=" + sOddsList +
                    ", fOddsList=" + fOddsList +
                    ", pOddsList=" + pOddsList +
                    ", cname='" + cname + '\'' +
                    ", cid=" + cid +
                    '}';
        }
    }

}
