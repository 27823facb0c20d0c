/*
 * Interface over settings values: a timestamp, a count and a filter name that can each be read and
 * written, plus read-only parent names, parent types and a total.
 */
package com.renvitix.babynames.storage;

public interface Settings {


      public abstract long getTimestamp();
      public abstract void setTimestamp(long timestamp);
    
      public abstract String getParent2Type();
    
      public abstract String getParent1Name();
    
      public abstract String getParent2Name();
    
      public abstract String getFilterName();
      public abstract void setFilterName(String filterName);
    
      public abstract void setCount(long count);
    
      public abstract long getCount();
    
      public abstract String getParent1Type();
      public abstract long getTotal();


}
