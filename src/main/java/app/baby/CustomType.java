/*
 * Each constant names one GraphQL custom scalar through typeName(), and all of them share
 * javaType(), so Apollo carries ID, date, date-time and email values alike as Java Strings.
 */
package app.baby;

import com.apollographql.apollo.api.ScalarType;

/**
 * The custom scalars that the operation texts use, each read and written as a String.
 */
public enum CustomType implements ScalarType {
  ID {
    @Override
    public String typeName() {
      return "ID";
    }
  },

  AWSDATE {
    @Override
    public String typeName() {
      return "AWSDate";
    }
  },

  AWSDATETIME {
    @Override
    public String typeName() {
      return "AWSDateTime";
    }
  },

  AWSEMAIL {
    @Override
    public String typeName() {
      return "AWSEmail";
    }
  };

  @Override
  public Class javaType() {
    return String.class;
  }
}
